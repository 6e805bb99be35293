/*
 * Reads the display's width and height in pixels from the application's resources, so no Activity
 * is needed.
 */
package cn.cyteza.youquan.utils;

import cn.cyteza.mycoupon.ui.APPApplication;

/**
 * 屏幕尺寸 (px)
 */
public class WindowUtils {

    public static int getWindowWidth() {
        return APPApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight() {
        return APPApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }
}
