/*
 * Pairs a list of MemberMainDefaultResultBean.CommentDTO with a vip_num string;
 * PeopleUseCardItemBean wraps one CommentDTO from such a list.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.http.MemberMainDefaultResultBean;

import java.util.List;

/**
 * 人们用卡
 */
public class PeopleUseCardBean {
    private List<MemberMainDefaultResultBean.CommentDTO> comment;
    /**
     * Kept as a String, so no numeric check or formatting happens here; it must be parsed before
     * any numeric use.
     */
    private String vip_num;

    public PeopleUseCardBean(List<MemberMainDefaultResultBean.CommentDTO> comment, String vip_num) {
        this.comment = comment;
        this.vip_num = vip_num;
    }

    public List<MemberMainDefaultResultBean.CommentDTO> getComment() {
        return comment;
    }

    public void setComment(List<MemberMainDefaultResultBean.CommentDTO> comment) {
        this.comment = comment;
    }

    public String getVip_num() {
        return vip_num;
    }

    public void setVip_num(String vip_num) {
        this.vip_num = vip_num;
    }
}
