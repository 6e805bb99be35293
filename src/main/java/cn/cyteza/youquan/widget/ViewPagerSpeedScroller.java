/*
 * Scroller whose two startScroll overloads ignore any requested duration and use DURATION instead.
 */
package cn.cyteza.youquan.widget;

import android.content.Context;
import android.widget.Scroller;

/**
 * 放慢 ViewPager 翻页的滚动器
 */
public class ViewPagerSpeedScroller extends Scroller {
    /**
     * Fixed scroll time in milliseconds for every startScroll call.
     */
    private static final int DURATION = 600;

    public ViewPagerSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is discarded.
        super.startScroll(startX, startY, dx, dy, DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
