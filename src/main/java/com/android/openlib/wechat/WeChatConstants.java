/*
 * Holds the app credentials and a shared static IWXAPI handle that the WeChat helpers call
 * through.
 */
package com.android.openlib.wechat;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WeChatConstants {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * Null until assigned; both WeChatTools methods dereference it first and throw
     * NullPointerException if it is unset.
     */
    public static IWXAPI wx_api;
}
