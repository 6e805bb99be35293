// Stand-in for Alibaba Baichuan's (older) AlibcLogin (Taobao sign-in): no Taobao account is
// signed in on this phone, logging out has nothing to do and a login is cancelled.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(10003, "用户取消登录");
    }

    /** the signed-in account: none, so its fields are empty */
    public Session getSession() {
        return new Session();
    }

    public void logout(AlibcLoginCallback callback) {
        callback.onSuccess(0);
    }
}
