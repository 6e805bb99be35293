/*
 * Starts a QQ login with scope "all" through the shared Tencent instance and reports to the given
 * listener.
 */
package com.android.openlib.qq;

import android.app.Activity;

import com.tencent.tauth.IUiListener;

public class QQLogin {
    public static void login(Activity context , IUiListener lnG){
        // Throws NullPointerException if QQConstants.mTencent has not been assigned.
        QQConstants.mTencent.login(context, "all", lnG);
    }
}
