/*
 * Builds a fresh header map on each call, holding the stored user id, the token and the app
 * version. When no login info is stored, the id and token values are null.
 */
package cn.cyteza.youquan.http;

import java.util.HashMap;
import java.util.Map;

import cn.cyteza.youquan.model.UserLoginHelper;
import cn.cyteza.youquan.utils.AppUtils;

/**
 * 请求头: 登录用户的 userId 与 token, 客户端版本
 */
public class ReqHeader {

    public static Map<String, String> getHeaderMap() {
        Map<String, String> headers = new HashMap<>();
        headers.put("userId", UserLoginHelper.getUserId());
        headers.put("token", UserLoginHelper.getToken());
        headers.put("appVersion", AppUtils.getAppVersion());
        return headers;
    }
}
