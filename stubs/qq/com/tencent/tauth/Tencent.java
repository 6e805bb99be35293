// Stand-in for com.tencent.tauth.Tencent (QQ SDK): answers as a phone without QQ, so a login
// or a share reports "not installed" to its listener and no token is ever issued.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "未安装QQ", "您的设备未安装QQ客户端"));
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-1, "未安装QQ", "您的设备未安装QQ客户端"));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-1, "未安装QQ", "您的设备未安装QQ客户端"));
    }

    public QQToken getQQToken() {
        return token;
    }
}
