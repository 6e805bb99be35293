package com.sina.weibo.sdk.api.share;

import android.app.Activity;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), answering as a phone without the Weibo app:
 * sharing to Weibo.
 */
public interface IWeiboShareAPI {
    boolean isWeiboAppInstalled();

    boolean registerApp();

    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);

    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                        String token, WeiboAuthListener listener);
}
