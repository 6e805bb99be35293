/*
 * Pairs an int index with one CouponListResultBean.CommoditiyDTO, both set through the constructor
 * and each replaceable through its setter.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.http.CouponListResultBean;

public class ExclusiveMembersItemBean {
    /**
     * Kept exactly as given; nothing here checks it against any list size, so it may be negative
     * or out of range.
     */
    private int index;
    private CouponListResultBean.CommoditiyDTO commoditiyDTO;

    public ExclusiveMembersItemBean(int index, CouponListResultBean.CommoditiyDTO commoditiyDTO) {
        this.index = index;
        this.commoditiyDTO = commoditiyDTO;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public CouponListResultBean.CommoditiyDTO getCommoditiyDTO() {
        return commoditiyDTO;
    }

    public void setCommoditiyDTO(CouponListResultBean.CommoditiyDTO commoditiyDTO) {
        this.commoditiyDTO = commoditiyDTO;
    }
}
