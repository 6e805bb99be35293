/*
 * Copies plain text to the system clipboard through the application context, so callers need no
 * activity; the clip has no label.
 */
package cn.cyteza.youquan.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.cyteza.mycoupon.ui.APPApplication;

/**
 * 剪切板
 */
public class ClipboardUtils {
    //复制文字到剪切板，传 "" 即清空
    public static void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) APPApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
