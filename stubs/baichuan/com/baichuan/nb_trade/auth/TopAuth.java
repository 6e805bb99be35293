// Stand-in for Baichuan's TopAuth (Taobao authorisation dialog): without the Taobao app the
// authorisation cannot be granted, so it is refused at once and no dialog opens.
package com.baichuan.nb_trade.auth;

import android.app.Activity;

import com.baichuan.nb_trade.callback.AuthCallback;

public class TopAuth {
    public static void showAuthDialog(Activity activity, int iconRes, String appName, String appKey,
                                      AuthCallback callback) {
        callback.onError("-1", "未安装手机淘宝, 授权失败");
    }
}
