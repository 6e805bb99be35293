/*
 * Wraps one MemberMainMemberResultBean.EnvelopeListDTO.ContentDTO, the type nested inside what
 * RedEnvelopeDayBean holds; the object passed in is stored and returned as the same reference.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.http.MemberMainMemberResultBean;

/**
 * 天天领红包
 */
public class RedEnvelopeDayItemBean {
    private MemberMainMemberResultBean.EnvelopeListDTO.ContentDTO contentDTO;

    public RedEnvelopeDayItemBean(MemberMainMemberResultBean.EnvelopeListDTO.ContentDTO contentDTO) {
        this.contentDTO = contentDTO;
    }

    public MemberMainMemberResultBean.EnvelopeListDTO.ContentDTO getContentDTO() {
        return contentDTO;
    }

    public void setContentDTO(MemberMainMemberResultBean.EnvelopeListDTO.ContentDTO contentDTO) {
        this.contentDTO = contentDTO;
    }
}
