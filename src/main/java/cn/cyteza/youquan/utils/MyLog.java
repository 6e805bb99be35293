/*
 * Writes debug logs under a fixed or given tag; String.valueOf turns a null message into the text
 * null.
 */
package cn.cyteza.youquan.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class MyLog {

    private static final String TAG = "youquan";

    public static void print(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
