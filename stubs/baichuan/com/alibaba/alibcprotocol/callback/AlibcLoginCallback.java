// Stand-in for Alibaba Baichuan's AlibcLoginCallback (Taobao sign-in callback).
package com.alibaba.alibcprotocol.callback;

public interface AlibcLoginCallback {
    void onSuccess(String userId, String nick);

    void onFailure(int code, String msg);
}
