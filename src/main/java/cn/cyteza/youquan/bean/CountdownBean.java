/*
 * Holds one countdown: the remaining time, a display style code and the views that show it. Two of
 * the constructors take one text view per digit of hours, minutes and seconds plus separator
 * views; the nine-argument one differs only in also taking a separator after the seconds. The
 * third takes one view each for hours, minutes and seconds. Fields a constructor does not fill
 * stay null, as do the day-style views and popTvView, which have getters only. The listener is
 * optional.
 */
package cn.cyteza.youquan.bean;

import android.view.View;
import android.widget.TextView;

/**
 * 倒计时: 剩余秒数 time, 显示方式 type 与显示它的文本控件 (由 CountdownHelper 每秒刷新)
 */
public class CountdownBean {

    /** 每秒回调剩余秒数 */
    public interface CountDownListener {
        void countDown(long time);
    }

    /**
     * Stored as given; nothing in this class changes it.
     */
    private long time;
    /** 0 天时分秒, 1 时分秒各两位, 2 分秒各两位, 3 时分秒各一个控件 */
    private int type;
    private CountDownListener countDownListener;

    /**
     * Digit views used by the two eight- and nine-argument constructors.
     */
    private TextView firstHour, secondHour, firstMin, secondMin, firstSec, secondSec;
    private View hourUnit, minUnit, secondsUnit;
    /**
     * Single views used by the three-argument constructor.
     */
    private TextView hour, minute, seconds;
    private TextView txDay, txHour, txMin, txSecond;
    private View popTvView;

    public CountdownBean(TextView firstHour, TextView secondHour, View hourUnit, TextView firstMin, TextView secondMin,
                         View minUnit, TextView firstSec, TextView secondSec, View secondsUnit) {
        // Sets the eight digit and separator fields first, then adds only the separator after the
        // seconds.
        this(firstHour, secondHour, hourUnit, firstMin, secondMin, minUnit, firstSec, secondSec);
        this.secondsUnit = secondsUnit;
    }

    public CountdownBean(TextView firstHour, TextView secondHour, View hourUnit, TextView firstMin, TextView secondMin,
                         View minUnit, TextView firstSec, TextView secondSec) {
        this.firstHour = firstHour;
        this.secondHour = secondHour;
        this.hourUnit = hourUnit;
        this.firstMin = firstMin;
        this.secondMin = secondMin;
        this.minUnit = minUnit;
        this.firstSec = firstSec;
        this.secondSec = secondSec;
    }

    /**
     * Leaves every digit and separator field null.
     */
    public CountdownBean(TextView hour, TextView minute, TextView seconds) {
        this.hour = hour;
        this.minute = minute;
        this.seconds = seconds;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CountDownListener getCountDownListener() {
        return countDownListener;
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * Which getters return non-null depends on the constructor used; reading a group the
     * constructor did not fill gives null.
     */
    public TextView getFirstHour() {
        return firstHour;
    }

    public TextView getSecondHour() {
        return secondHour;
    }

    public View getHourUnit() {
        return hourUnit;
    }

    public TextView getFirstMin() {
        return firstMin;
    }

    public TextView getSecondMin() {
        return secondMin;
    }

    public View getMinUnit() {
        return minUnit;
    }

    public TextView getFirstSec() {
        return firstSec;
    }

    public TextView getSecondSec() {
        return secondSec;
    }

    public View getSecondsUnit() {
        return secondsUnit;
    }

    public TextView getHour() {
        return hour;
    }

    public TextView getMinute() {
        return minute;
    }

    public TextView getSeconds() {
        return seconds;
    }

    public TextView getTxDay() {
        return txDay;
    }

    public TextView getTxHour() {
        return txHour;
    }

    public TextView getTxMin() {
        return txMin;
    }

    public TextView getTxSecond() {
        return txSecond;
    }

    public View getPopTvView() {
        return popTvView;
    }
}
