package com.ali.auth.third.core.callback;

import com.ali.auth.third.core.model.Session;

/**
 * Plain stand-in for ali auth's LoginCallback: the outcome of a Taobao sign-in.
 */
public interface LoginCallback {
    void onSuccess(Session session);

    void onFailure(int code, String msg);
}
