/*
 * Saves a boolean in the private preferences file named youquan; apply writes it in the
 * background.
 */
package cn.cyteza.youquan.utils;

import android.content.Context;

/**
 * 偏好设置中的开关
 */
public class PreferencesUtil {

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("youquan", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
