/*
 * Pairs one UnVipindexDTO with the view state of its category bar: the selected index, plus a
 * scroll position and offset. The DTO is fixed at construction. The three ints start at 0 and
 * change only through their setters, so all three read 0 until something sets them.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.http.MemberMainDefaultResultBean;

/**
 * 会员大类区块：选中的分类及分类栏滚动位置
 */
public class MemberTypeBean {
    private MemberMainDefaultResultBean.UnVipindexDTO vipindexDTO;
    private int selectIndex;
    private int lastPosition;
    private int lastOffset;

    public MemberTypeBean(MemberMainDefaultResultBean.UnVipindexDTO vipindexDTO) {
        this.vipindexDTO = vipindexDTO;
    }

    public MemberMainDefaultResultBean.UnVipindexDTO getVipindexDTO() {
        return vipindexDTO;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public int getLastOffset() {
        return lastOffset;
    }

    public void setLastOffset(int lastOffset) {
        this.lastOffset = lastOffset;
    }
}
