/*
 * Holds one MemberMainMemberResultBean.FreeListDTO object, stored and returned by reference.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.http.MemberMainMemberResultBean;

/**
 * 会员权益
 */
public class MembershipRightsBean {
    /**
     * A single object, not a list, unlike the freeList field of FreeMemberBean, which is a List of
     * a different FreeListDTO type.
     */
    private MemberMainMemberResultBean.FreeListDTO freeList;

    public MembershipRightsBean(MemberMainMemberResultBean.FreeListDTO freeList) {
        this.freeList = freeList;
    }

    public MemberMainMemberResultBean.FreeListDTO getFreeList() {
        return freeList;
    }

    public void setFreeList(MemberMainMemberResultBean.FreeListDTO freeList) {
        this.freeList = freeList;
    }
}
