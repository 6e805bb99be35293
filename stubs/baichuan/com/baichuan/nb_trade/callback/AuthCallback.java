// Stand-in for Baichuan's TopAuth AuthCallback (Taobao authorisation result).
package com.baichuan.nb_trade.callback;

public interface AuthCallback {
    void onSuccess(String accessToken, String expireTime);

    void onError(String code, String msg);
}
