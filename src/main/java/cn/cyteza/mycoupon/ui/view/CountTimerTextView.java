/*
 * Shows a countdown as "HH小时mm分ss秒" text, updated once a second by a CountDownTimerSupport. start
 * creates and starts the timer only when none exists. cancel stops it and clears the field, so a
 * later start can create a new one.
 */
package cn.cyteza.mycoupon.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 倒计时文本
 */
public class CountTimerTextView extends AppCompatTextView {
    private SimpleDateFormat mDateFormat;
    private CountDownTimerSupport timerSupport;

    public CountTimerTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public CountTimerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountTimerTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDateFormat = new SimpleDateFormat("HH小时mm分ss秒");
        // GMT+0 makes the formatter treat the remaining milliseconds as a plain duration rather
        // than a local clock time: 3,725,000 ms renders as 01小时02分05秒.
        mDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
    }

    public void start(long millisInFuture) {
        // A call while a timer already exists is ignored, including its new duration; call cancel
        // first to restart.
        if (timerSupport == null) {
            timerSupport = new CountDownTimerSupport(millisInFuture, 1000);
            timerSupport.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks are the only text update, so when the timer ends or is cancelled the
                    // view keeps the last value shown.
                    CountTimerTextView.this.setText(mDateFormat.format(millisUntilFinished));
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onCancel() {

                }
            });
            timerSupport.start();
        }
    }


    public void cancel() {
        if (timerSupport != null) {
            timerSupport.stop();
        }
        // Cleared even when no timer was running, so start can always build a fresh one
        // afterwards.
        timerSupport = null;
    }
}
