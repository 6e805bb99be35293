/*
 * Popup window with a transparent background that closes when touched outside, plus a helper that
 * drops it below an anchor view with a vertical offset.
 */
package cn.cyteza.youquan.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 通用弹窗
 */
public class CommonPopupWindow extends PopupWindow {

    public CommonPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    //显示在 anchor 下方，yOff 为向下的偏移
    public void showAtViewBottom(View anchor, int yOff) {
        showAsDropDown(anchor, 0, yOff);
    }
}
