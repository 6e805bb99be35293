/*
 * Shows and hides the soft keyboard through the system input method service. The listener overload
 * wraps the hide in callbacks, calling star before it and end after a delay.
 */
package com.android.baselib.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputTools {

    public static void showInput(EditText editText, Context context) {
        // The view gets focus first, so the keyboard shown next has a target to edit.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor view yet, and then nothing is
        // hidden.
        View v = activity.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static void hideInput(final Activity activity, final HideInputListener listener, int delayMillis) {
        listener.star();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View v = activity.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // end runs delayMillis later on the calling thread's Looper, even if no hide happened, so
        // this must be called on a thread that has a Looper, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.end();
            }
        }, delayMillis);
    }

    public interface HideInputListener {
        void star();

        void end();
    }
}
