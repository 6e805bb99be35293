/*
 * Holds one MemberMainMemberResultBean.EnvelopeListDTO object, which is not a list despite its
 * name; RedEnvelopeDayItemBean wraps its nested ContentDTO type. It is stored by reference, with
 * no checks.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.http.MemberMainMemberResultBean;

/**
 * 天天领红包
 */
public class RedEnvelopeDayBean {
    private MemberMainMemberResultBean.EnvelopeListDTO envelopeList;

    public RedEnvelopeDayBean(MemberMainMemberResultBean.EnvelopeListDTO envelopeList) {
        this.envelopeList = envelopeList;
    }

    public MemberMainMemberResultBean.EnvelopeListDTO getEnvelopeList() {
        return envelopeList;
    }

    public void setEnvelopeList(MemberMainMemberResultBean.EnvelopeListDTO envelopeList) {
        this.envelopeList = envelopeList;
    }
}
