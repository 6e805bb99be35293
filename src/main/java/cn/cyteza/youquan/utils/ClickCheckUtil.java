/*
 * Checks whether an app is installed by asking the package manager for its package info.
 */
package cn.cyteza.youquan.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 客户端检查
 */
public class ClickCheckUtil {

    /** 包名为 packageName 的客户端是否已安装 */
    public static boolean isClientInstall(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
