/*
 * Holds a list of MemberMainDefaultResultBean.FreeListDTO together with a canGetAll string;
 * FreeMemberItemBean wraps a single element of that list type.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.http.MemberMainDefaultResultBean;

import java.util.List;

public class FreeMemberBean {
    /**
     * Package-private rather than private, so classes in the same package can read or replace it
     * without going through the accessors.
     */
    List<MemberMainDefaultResultBean.FreeListDTO> freeList;
    /**
     * A String rather than a boolean, so any text or null may be stored; callers decide how to
     * read it.
     */
    private String canGetAll;

    public FreeMemberBean(List<MemberMainDefaultResultBean.FreeListDTO> freeList, String canGetAll) {
        this.freeList = freeList;
        this.canGetAll = canGetAll;
    }

    public List<MemberMainDefaultResultBean.FreeListDTO> getFreeList() {
        return freeList;
    }

    public void setFreeList(List<MemberMainDefaultResultBean.FreeListDTO> freeList) {
        this.freeList = freeList;
    }

    public String getCanGetAll() {
        return canGetAll;
    }

    public void setCanGetAll(String canGetAll) {
        this.canGetAll = canGetAll;
    }
}
