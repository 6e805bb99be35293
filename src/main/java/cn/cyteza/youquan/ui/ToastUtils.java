/*
 * Shows a short toast with the application context, and does nothing when the context is null.
 */
package cn.cyteza.youquan.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtils {
    public static void showToast(Context context, String msg) {
        if (context == null) return;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
