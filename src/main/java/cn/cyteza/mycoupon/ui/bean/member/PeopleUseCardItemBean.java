/*
 * Wraps one MemberMainDefaultResultBean.CommentDTO, the element type of PeopleUseCardBean's
 * comment list; the object is kept by reference and is null if null is passed.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.http.MemberMainDefaultResultBean;

/**
 * 人们用卡
 */
public class PeopleUseCardItemBean {
    private MemberMainDefaultResultBean.CommentDTO commentDTO;

    public PeopleUseCardItemBean(MemberMainDefaultResultBean.CommentDTO commentDTO) {
        this.commentDTO = commentDTO;
    }

    public MemberMainDefaultResultBean.CommentDTO getCommentDTO() {
        return commentDTO;
    }

    public void setCommentDTO(MemberMainDefaultResultBean.CommentDTO commentDTO) {
        this.commentDTO = commentDTO;
    }
}
