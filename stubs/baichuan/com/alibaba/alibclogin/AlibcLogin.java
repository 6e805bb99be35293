// Stand-in for Alibaba Baichuan's AlibcLogin (Taobao sign-in): this phone has no Taobao account
// signed in and no Taobao app, so logging out has nothing to do and the login is cancelled.
package com.alibaba.alibclogin;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

public class AlibcLogin {
    /** code the stand-in answers a login with: the user cancelled */
    public static final int CODE_CANCEL = 10003;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void logout(AlibcLoginCallback callback) {
        callback.onSuccess(null, null);
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(CODE_CANCEL, "用户取消登录");
    }
}
