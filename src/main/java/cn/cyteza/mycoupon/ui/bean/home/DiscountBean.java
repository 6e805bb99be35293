/*
 * Wraps one list of HomeBotResultBean.UnionListDTO entries so that it can be passed around as a
 * single object.
 */
package cn.cyteza.mycoupon.ui.bean.home;

import cn.cyteza.mycoupon.ui.bean.http.HomeBotResultBean;

import java.util.List;

/**
 * 折扣补贴
 */
public class DiscountBean {
    /**
     * The constructor and setUnionList store the caller's list itself, so changes made through
     * getUnionList() show up here too; null is accepted unchecked.
     */
    private List<HomeBotResultBean.UnionListDTO> unionList;

    public DiscountBean(List<HomeBotResultBean.UnionListDTO> unionList) {
        this.unionList = unionList;
    }

    public List<HomeBotResultBean.UnionListDTO> getUnionList() {
        return unionList;
    }

    public void setUnionList(List<HomeBotResultBean.UnionListDTO> unionList) {
        this.unionList = unionList;
    }
}
