/*
 * Mutable result of a WeChat login: a success flag and the open id.
 */
package com.android.openlib.wechat;

public class WXLoginResultBean {
    private boolean loginSuccess;
    private String openId;

    /**
     * loginSuccee is stored as loginSuccess, and openId is stored unchecked, null included.
     */
    public WXLoginResultBean(boolean loginSuccee , String openId) {
        this.loginSuccess = loginSuccee;
        this.openId = openId;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
