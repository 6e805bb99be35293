package cn.cyteza.mycoupon.ui.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import es.dmoral.toasty.Toasty;

/**
 * 复制到剪切板
 */
public class ClipboardManagerTools {

    public static void setCopy(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        Toasty.normal(context, "复制成功").show();
    }
}
