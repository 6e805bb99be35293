// Stand-in for CountDownTimer (in.xiandan.countdowntimer): callbacks of CountDownTimerSupport.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    default void onCancel() {
    }
}
