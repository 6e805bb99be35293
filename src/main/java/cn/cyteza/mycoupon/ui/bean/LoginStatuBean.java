/*
 * Immutable one-flag event; isLogin is fixed at construction and only read afterwards.
 */
package cn.cyteza.mycoupon.ui.bean;

/**
 * 登录/会员状态变化的事件, true: 登录成功
 */
public class LoginStatuBean {
    private boolean isLogin;

    public LoginStatuBean(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
