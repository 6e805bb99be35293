/*
 * Countdown view for lists that reuses TimeViewComm's ticking unchanged and offers only its one-
 * and two-argument constructors.
 */
package com.android.baselib.timer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 倒计时（列表中使用），与 TimeViewComm 相同的 startTime(结束时间，秒级时间戳)
 */
public class TimeViewScroll extends TimeViewComm {

    public TimeViewScroll(Context context) {
        super(context);
    }

    public TimeViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
