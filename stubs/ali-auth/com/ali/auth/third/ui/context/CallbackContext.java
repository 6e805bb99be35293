package com.ali.auth.third.ui.context;

import android.content.Intent;

/**
 * Plain stand-in for ali auth's CallbackContext: no sign-in page is ever opened, so an activity
 * result has nothing to finish.
 */
public class CallbackContext {

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
