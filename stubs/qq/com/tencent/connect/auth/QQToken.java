// Stand-in for com.tencent.connect.auth.QQToken (QQ SDK): the app's id with the QQ session
// (there is none without QQ).
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
