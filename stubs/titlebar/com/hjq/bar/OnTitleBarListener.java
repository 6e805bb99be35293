// Stand-in for TitleBar (com.hjq.bar): the listener of the bar's left, title and right parts.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    default void onLeftClick(View v) {
    }

    default void onTitleClick(View v) {
    }

    default void onRightClick(View v) {
    }
}
