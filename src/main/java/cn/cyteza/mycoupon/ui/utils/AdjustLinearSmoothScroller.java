/*
 * RecyclerView smooth scroller with a fixed vertical snap alignment for each instance and a speed
 * taken from a static time value that all instances share, so setTime must be called before
 * scrolling.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class AdjustLinearSmoothScroller extends LinearSmoothScroller {

    /**
     * 滚动模式，即竖直方向的对齐方式
     */
    private int scrollType;
    public static final float DEFAULT_MILLISECONDS_PER_INCH = 20f;
    private static float time;

    /**
     * @param context
     * @param scrollType 竖直方向的对齐方式，如 {@link #SNAP_TO_START} 或 {@link #SNAP_TO_END}
     */
    public AdjustLinearSmoothScroller(Context context, @ScrollType int scrollType) {
        super(context);
        this.scrollType = scrollType;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel are time divided by screen density, for example 20 at 480 dpi
        // gives about 0.042; time stays 0 until setTime is called.
        return time/ displayMetrics.densityDpi;
    }

    public static void setTime(float time) {
        AdjustLinearSmoothScroller.time = time;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return scrollType;
    }

    public @interface ScrollType {

    }
}
