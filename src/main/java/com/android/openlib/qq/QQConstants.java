/*
 * Holds the QQ app id and a static, mutable Tencent instance that QQLogin calls through.
 */
package com.android.openlib.qq;

import com.tencent.tauth.Tencent;

public class QQConstants {
    public static final String APP_ID = "YOUR_QQ_APP_ID";
    public static Tencent mTencent;
}
