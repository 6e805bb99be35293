/*
 * Countdown text view. startTime stores an end time in epoch seconds and runs one Runnable that
 * shows the remaining hours:minutes:seconds and reposts itself each second until the time is up. A
 * new start and detaching from the window both remove that same Runnable, which cancels any
 * pending tick.
 */
package com.android.baselib.timer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时：startTime(结束时间，秒级时间戳) 后每秒显示剩余的 时:分:秒，到时停在 00:00:00
 */
public class TimeViewComm extends AppCompatTextView {

    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Whole seconds left, e.g. endTime 1000 at now 995 shows 00:00:05. Negative values
            // display as zero and end the loop.
            long left = endTime - System.currentTimeMillis() / 1000;
            setText(format(Math.max(0, left)));
            if (left > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public TimeViewComm(Context context) {
        super(context);
    }

    public TimeViewComm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeViewComm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param endTime 结束时间（秒）；0 或已过的时间停止计时并显示 00:00:00
     */
    public void startTime(long endTime) {
        this.endTime = endTime;
        // Remove any pending tick first, so repeated starts never run two loops at once.
        removeCallbacks(tick);
        tick.run();
    }

    protected String format(long seconds) {
        // Hours are not wrapped: 3725 gives 01:02:05 and 90000 gives 25:00:00.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
