/*
 * Holds a member's remaining effective days and benefit groups. The class is Serializable, so
 * every MemberGroupEntity in the list must be serializable too, or serializing the bean fails.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.MemberGroupEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 会员首页（已开通会员）：权益分组与剩余天数
 */
public class MemberCommonBean implements Serializable {
    private int effective_days;
    private List<MemberGroupEntity> benefit;

    public List<MemberGroupEntity> getBenefit() {
        return benefit;
    }

    public int getEffective_days() {
        return effective_days;
    }
}
