/*
 * Drives many on-screen countdowns from one shared ticker. A background thread started by init
 * signals handler about once a second, and handler runs doTextChange on the Handler's looper
 * thread. doTextChange formats each registered CountdownBean's remaining seconds, writes them into
 * that bean's views according to its type, counts the time down toward zero and notifies its
 * listener. Beans are added with setCountdownNum and dropped with removeObj or clearData.
 * instance() shares one helper, and destory stops the ticker and discards both the list and the
 * shared instance.
 */
package cn.cyteza.youquan.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyteza.youquan.bean.CountdownBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 倒计时辅助类
 */
public class CountdownHelper{

    /**
     * True while the ticking thread should keep looping; init sets it and destory clears it.
     */
    private boolean destory = false;
    private static CountdownHelper countdownHelper;
    private List<CountdownBean> list;

    public CountdownHelper() {
        init();
    }

    /**
     * Lazily creates the shared helper; after destory has nulled it, the next call builds a new
     * helper with a new ticking thread.
     */
    public static CountdownHelper instance() {
        if (countdownHelper == null) {
            countdownHelper = new CountdownHelper();
        }
        return countdownHelper;
    }

    public static void releseThread() {
        if (countdownHelper != null) {
            countdownHelper.destory();
        }
    }

    public void init() {
        list = new ArrayList<>();
        destory = true;

        Runnable able = new Runnable() {

            @Override
            public void run() {
                while (destory) {
                    try {
                        // Sleeps before each signal, so the first update arrives about one second
                        // after init.
                        Thread.sleep(999);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.sendEmptyMessage(0);
                }
            }
        };
        new Thread(able).start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	doTextChange();
        	super.handleMessage(msg);
        }
    };

    /**
     * 动态设置文本
     */
    private void doTextChange() {
        // 倒计时递减

        if (list != null) {
            // Caps the list at ten by removing from index list.size()-10 down to 1: with 13
            // entries it removes indexes 3, 2 and 1, leaving the first entry and the last nine.
            if (list.size() > 10) {
                for (int i = list.size() - 10; i > 0; i--) {
                    list.remove(i);
                }
            }
            // Walks backward so removing a null entry does not shift the indexes still to be
            // visited.
            for (int j = list.size() - 1; j >= 0; j--) {
                CountdownBean countdownBean = list.get(j);
                if (countdownBean == null) {
                    list.remove(j);
                    continue;
                }
                // Remaining time in seconds, split into two-digit fields: 90061 gives days 01,
                // hours 01, minutes 01 and seconds 01. Days can run past two digits; for a
                // non-negative time, hours stay below 24 and minutes and seconds below 60.
                long time = countdownBean.getTime();// 倒计时

                String day = String.valueOf(time / (24 * 60 * 60));
                String hour = String.valueOf((time % (24 * 60 * 60)) / (60 * 60));
                String min = String.valueOf((time % (24 * 60 * 60)) % (60 * 60) / 60);
                String second = String.valueOf((time % (24 * 60 * 60)) % (60 * 60) % 60);
                if (day.length() == 1) {
                    day = "0" + day;
                }
                if (hour.length() == 1) {
                    hour = "0" + hour;
                }
                if (min.length() == 1) {
                    min = "0" + min;
                }
                if (second.length() == 1) {
                    second = "0" + second;
                }
                // The type picks the layout to fill; any other type updates no view but still
                // counts down.
                switch (countdownBean.getType()) {
                    case 0:
                        setDays(day, hour, min, second, countdownBean);
                        break;
                    case 1:
                        setHours(hour, min, second, countdownBean);
                        break;
                    case 2:
                        setMins(min, second, countdownBean);
                        break;
                    case 3:
                        setHourWithSingle(hour, min, second, countdownBean);
                        break;
                }
                if (time < 0) {
                    list.get(j).setTime(0);
                }
                // Counts down by one per tick and never goes below zero; the listener receives the
                // same new value.
                list.get(j).setTime(Math.max(time - 1, 0));
                if (list.get(j).getCountDownListener() != null) {
                    list.get(j).getCountDownListener().countDown(Math.max(time - 1, 0));
                }
            }
        }
    }

    /**
     * 设置天数
     */
    private void setDays(String day, String hour, String min, String second, CountdownBean countdownBean) {

        // 设置天数
        if (null != countdownBean.getTxDay()) {
            // A zero day count hides the day view together with the pop view only when a pop view
            // is set; otherwise the day text is left as it was.
            if (day.equals("00")) {
                if(countdownBean.getPopTvView() != null){
                    countdownBean.getPopTvView().setVisibility(View.GONE);
                    countdownBean.getTxDay().setVisibility(View.GONE);
                }
            } else {
                countdownBean.getTxDay().setText(day);
            }
        }
        if (null != countdownBean.getTxHour()) {
            countdownBean.getTxHour().setText(hour);
        }
        if (null != countdownBean.getTxMin()) {
            countdownBean.getTxMin().setText(min);
        }
        if (null != countdownBean.getTxSecond()) {
            countdownBean.getTxSecond().setText(second);
        }
    }

    /**
     * 设置小时
     */
    @SuppressLint("SetTextI18n")
	private void setHours(String hour, String min, String second, CountdownBean countdownBean) {
        // Splits each two-digit field into single characters for separate digit views. Days are
        // dropped, so 90000 seconds shows 01, 00, 00.
        char[] charArray = hour.toCharArray();
        countdownBean.getFirstHour().setText("" + charArray[0]);
        countdownBean.getSecondHour().setText("" + charArray[1]);

        char[] charArray2 = min.toCharArray();
        countdownBean.getFirstMin().setText("" + charArray2[0]);
        countdownBean.getSecondMin().setText("" + charArray2[1]);
        char[] charArray3 = second.toCharArray();

        countdownBean.getFirstSec().setText("" + charArray3[0]);
        countdownBean.getSecondSec().setText("" + charArray3[1]);
    }

    /**
     * 设置分钟
     */
    @SuppressLint("SetTextI18n")
	private void setMins(String min, String second, CountdownBean countdownBean) {
        // Hides the hour views and shows minutes and seconds; the seconds unit is the only
        // optional view here.
        countdownBean.getFirstHour().setVisibility(View.GONE);
        countdownBean.getSecondHour().setVisibility(View.GONE);
        countdownBean.getHourUnit().setVisibility(View.GONE);
        char[] charArray2 = min.toCharArray();
        countdownBean.getFirstMin().setVisibility(View.VISIBLE);
        countdownBean.getSecondMin().setVisibility(View.VISIBLE);
        countdownBean.getMinUnit().setVisibility(View.VISIBLE);

        countdownBean.getFirstMin().setText("" + charArray2[0]);
        countdownBean.getSecondMin().setText("" + charArray2[1]);
        char[] charArray3 = second.toCharArray();

        countdownBean.getFirstSec().setVisibility(View.VISIBLE);
        countdownBean.getSecondSec().setVisibility(View.VISIBLE);
        if (countdownBean.getSecondsUnit() != null) {
            countdownBean.getSecondsUnit().setVisibility(View.VISIBLE);
        }
        countdownBean.getFirstSec().setText("" + charArray3[0]);
        countdownBean.getSecondSec().setText("" + charArray3[1]);
    }
    
    /**
     * 设置小时(单位)
     */
    private void setHourWithSingle(String hour, String min, String second, CountdownBean countdownBean){
    	// Shows each two-digit field in one text view, again without days.
    	countdownBean.getHour().setVisibility(View.VISIBLE);
    	countdownBean.getHour().setText(hour);
    	
    	countdownBean.getMinute().setVisibility(View.VISIBLE);
    	countdownBean.getMinute().setText(min);
    	
    	countdownBean.getSeconds().setVisibility(View.VISIBLE);
    	countdownBean.getSeconds().setText(second);
    }

    /**
     * 设置倒计时
     */
    public void setCountdownNum(CountdownBean bean){
    	list.add(bean);
    }

    public void removeObj(CountdownBean bean){
        if (countdownHelper != null) {
            if (list != null) {
                list.remove(bean);
            }

        }

    }

    public void clearData() {
        list.clear();
    }

    /**
     * Stops the ticker loop and clears the shared instance so instance() creates a fresh helper
     * next time.
     */
    public void destory() {
        destory = false;
        if (list != null) {
            list.clear();
            list = null;
        }
        countdownHelper = null;
    }


}
