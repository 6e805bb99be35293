/*
 * Wraps a single MemberMainDefaultResultBean.FreeListDTO, the element type of FreeMemberBean's
 * list; the object is held by reference, so changes to it are seen wherever it is shared.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.http.MemberMainDefaultResultBean;

public class FreeMemberItemBean {
    private MemberMainDefaultResultBean.FreeListDTO freeListDTO;

    public FreeMemberItemBean(MemberMainDefaultResultBean.FreeListDTO freeListDTO) {
        this.freeListDTO = freeListDTO;
    }

    public MemberMainDefaultResultBean.FreeListDTO getFreeListDTO() {
        return freeListDTO;
    }

    public void setFreeListDTO(MemberMainDefaultResultBean.FreeListDTO freeListDTO) {
        this.freeListDTO = freeListDTO;
    }
}
