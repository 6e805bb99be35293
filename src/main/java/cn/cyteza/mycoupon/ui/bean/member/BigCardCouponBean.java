/*
 * Wraps a list of the nested MemberMainDefaultResultBean.UnVipindexDTO.ContentDTO.CgoodsDTO type;
 * MemberTypeItemBean holds a single element of that same type. The list is stored by reference,
 * without checks.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.http.MemberMainDefaultResultBean;

import java.util.List;

public class BigCardCouponBean {
    private List<MemberMainDefaultResultBean.UnVipindexDTO.ContentDTO.CgoodsDTO> content;

    public BigCardCouponBean(List<MemberMainDefaultResultBean.UnVipindexDTO.ContentDTO.CgoodsDTO> content) {
        this.content = content;
    }

    public List<MemberMainDefaultResultBean.UnVipindexDTO.ContentDTO.CgoodsDTO> getContent() {
        return content;
    }

    public void setContent(List<MemberMainDefaultResultBean.UnVipindexDTO.ContentDTO.CgoodsDTO> content) {
        this.content = content;
    }
}
