// Stand-in for com.tencent.connect.UserInfo (QQ SDK): with no QQ login there is no user to read,
// so the request reports "not logged in".
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "未登录QQ", "请先登录QQ"));
    }
}
