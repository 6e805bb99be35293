/*
 * Asks the input method service to close the soft keyboard shown for a given view's window.
 */
package cn.cyteza.youquan.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class SoftInputUtil {

    public static void hideSoftInput(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The view only supplies its window token; 0 passes no hide flags.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
