// Stand-in for CountDownTimer (in.xiandan.countdowntimer): CountDownTimerSupport, a countdown on
// android.os.CountDownTimer that can be stopped and reset. start() counts down what remains,
// stop() halts a running countdown (onCancel), reset() halts it silently and restores the full time.
package in.xiandan.countdowntimer;

import android.os.CountDownTimer;

public class CountDownTimerSupport {
    private final long millisInFuture;
    private final long countDownInterval;
    private long millisUntilFinished;
    private CountDownTimer timer;
    private OnCountDownTimerListener listener;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.millisUntilFinished = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return timer != null;
    }

    public void start() {
        if (timer != null || millisUntilFinished <= 0) return;
        timer = new CountDownTimer(millisUntilFinished, countDownInterval) {
            @Override
            public void onTick(long left) {
                millisUntilFinished = left;
                if (listener != null) listener.onTick(left);
            }

            @Override
            public void onFinish() {
                timer = null;
                millisUntilFinished = 0;
                if (listener != null) listener.onFinish();
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
        if (listener != null) listener.onCancel();
    }

    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        millisUntilFinished = millisInFuture;
    }
}
