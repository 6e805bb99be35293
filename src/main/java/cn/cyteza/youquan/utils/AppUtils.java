/*
 * Static helpers that read app and device details from the application context and Build, and the
 * user's gender from login data or preferences.
 */
package cn.cyteza.youquan.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.cyteza.mycoupon.ui.APPApplication;
import cn.cyteza.youquan.biz.SharePrefData;
import cn.cyteza.youquan.model.RegisterModel;

/**
 * 应用与设备信息
 */
public class AppUtils {

    public static String getAppVersion() {
        Context context = APPApplication.getInstance();
        // Returns an empty string if the package lookup fails.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceSerial() {
        return Build.SERIAL;
    }

    /**
     * 用户性别 (1 女, 2 男): 登录用户的资料, 未登录时为欢迎页所选
     */
    public static int getUserSex() {
        // A logged-in profile takes priority; without one, the stored choice from the welcome
        // screen is returned.
        RegisterModel.Data info = SPUtil.getLoginInfo();
        if (info != null) {
            return info.getGender();
        }
        return SharePrefData.getIntFromPref(APPApplication.getInstance(), "wel_sex");
    }
}
