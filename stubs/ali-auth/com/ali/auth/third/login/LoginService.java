package com.ali.auth.third.login;

import android.app.Activity;

import com.ali.auth.third.core.callback.LoginCallback;

/**
 * Plain stand-in for ali auth's LoginService: Taobao sign-in is not available on this phone, so
 * each sign-in fails at once.
 */
public class LoginService {

    public void auth(Activity activity, LoginCallback callback) {
        callback.onFailure(10004, "淘宝登录不可用");
    }
}
