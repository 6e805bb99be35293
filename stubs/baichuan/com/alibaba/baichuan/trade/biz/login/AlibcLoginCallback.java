// Stand-in for Alibaba Baichuan's (older) AlibcLoginCallback (Taobao sign-in callback).
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int loginResult);

    void onFailure(int code, String msg);
}
