/*
 * Wraps one LoginResultBean as userinfo, stored and returned as the same reference, so later
 * changes to that object show through here.
 */
package cn.cyteza.mycoupon.ui.bean.member;

import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;

/**
 * top卡片
 */
public class TopCardMemberBean {
    private LoginResultBean userinfo;

    public TopCardMemberBean(LoginResultBean userinfo) {
        this.userinfo = userinfo;
    }

    public LoginResultBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(LoginResultBean userinfo) {
        this.userinfo = userinfo;
    }
}
