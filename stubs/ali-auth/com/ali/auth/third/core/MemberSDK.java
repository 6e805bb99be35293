package com.ali.auth.third.core;

import com.ali.auth.third.login.LoginService;

/**
 * Plain stand-in for ali auth's MemberSDK: hands out its one service, LoginService.
 */
public class MemberSDK {

    private static final LoginService LOGIN_SERVICE = new LoginService();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return clazz == LoginService.class ? (T) LOGIN_SERVICE : null;
    }
}
