package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), answering as a phone without the Weibo app:
 * the outcome of a sign-in.
 */
public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
