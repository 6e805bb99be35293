/*
 * Stores the logged-in user's RegisterModel.Data as Gson JSON under one preference key and reads
 * it back through the application instance.
 */
package cn.cyteza.youquan.utils;

import com.google.gson.Gson;

import android.text.TextUtils;

import cn.cyteza.mycoupon.ui.APPApplication;
import cn.cyteza.youquan.biz.SharePrefData;
import cn.cyteza.youquan.model.RegisterModel;

/**
 * 登录信息的保存与读取 (null 表示未登录)
 */
public class SPUtil {

    private static final String KEY = "login_info";

    public static RegisterModel.Data getLoginInfo() {
        String json = SharePrefData.getStrFromPref(APPApplication.getInstance(), KEY);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, RegisterModel.Data.class);
    }

    public static void saveLoginInfo(RegisterModel.Data data) {
        // Null is written as an empty string, which getLoginInfo then reads back as null.
        SharePrefData.saveStrToPref(APPApplication.getInstance(), KEY, data == null ? "" : new Gson().toJson(data));
    }
}
