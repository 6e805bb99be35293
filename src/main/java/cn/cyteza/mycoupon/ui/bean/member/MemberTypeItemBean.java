/*
 * Wraps one CgoodsDTO nested in MemberMainDefaultResultBean.UnVipindexDTO.ContentDTO, the element
 * type of the list that BigCardCouponBean carries; the reference is stored and returned unchanged,
 * without null checks.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.http.MemberMainDefaultResultBean;

public class MemberTypeItemBean {
    private MemberMainDefaultResultBean.UnVipindexDTO.ContentDTO.CgoodsDTO cgoodsDTO;

    public MemberTypeItemBean(MemberMainDefaultResultBean.UnVipindexDTO.ContentDTO.CgoodsDTO cgoodsDTO) {
        this.cgoodsDTO = cgoodsDTO;
    }

    public MemberMainDefaultResultBean.UnVipindexDTO.ContentDTO.CgoodsDTO getCgoodsDTO() {
        return cgoodsDTO;
    }

    public void setCgoodsDTO(MemberMainDefaultResultBean.UnVipindexDTO.ContentDTO.CgoodsDTO cgoodsDTO) {
        this.cgoodsDTO = cgoodsDTO;
    }
}
