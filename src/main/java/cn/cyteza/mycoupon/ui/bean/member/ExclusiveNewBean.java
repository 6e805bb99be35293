/*
 * Wraps one MemberMainDefaultResultBean.RecordDTO, stored and returned as the same reference, with
 * no null check in the constructor or in setRecord.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.http.MemberMainDefaultResultBean;

/**
 * 新人专享
 */
public class ExclusiveNewBean {
    private MemberMainDefaultResultBean.RecordDTO record;

    public ExclusiveNewBean(MemberMainDefaultResultBean.RecordDTO record) {
        this.record = record;
    }

    public MemberMainDefaultResultBean.RecordDTO getRecord() {
        return record;
    }

    public void setRecord(MemberMainDefaultResultBean.RecordDTO record) {
        this.record = record;
    }
}
