/*
 * Reads and writes string and int values in one private SharedPreferences file, which is opened
 * from the given Context on each call.
 */
package cn.cyteza.youquan.biz;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地偏好设置的读写
 */
public class SharePrefData {

    private static final String NAME = "youquan";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveStrToPref(Context context, String key, String value) {
        // apply writes to disk asynchronously, but the new value is visible to reads in this
        // process right away.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getStrFromPref(Context context, String key) {
        // A missing key reads as the empty string, and the int getter below likewise falls back to
        // 0.
        return prefs(context).getString(key, "");
    }

    public static void saveIntToPref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getIntFromPref(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }
}
