/*
 * Final step of account deletion: shows the logged-in phone number, lets the user ask for an SMS
 * code, and sends the typed code to the presenter. A validator enables the next button only while
 * the code field is not empty. When the presenter reports that the code was sent, starCountDown
 * runs a 60-second timer. The timer disables the resend button and shows the seconds left until it
 * finishes or is cancelled.
 */
package cn.cyteza.mycoupon.ui.activity.del_account.del_result;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.validator.EmptyValidator;
import cn.cyteza.mycoupon.ui.utils.validator.FormValidator;
import cn.cyteza.mycoupon.ui.utils.validator.IButtonCallBack;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.shape.ShapeTextView;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

@Route(path = "/user/DelResultPage")
@ParallaxBack
public class DelResultActivity extends MVPBaseActivity<DelResultContract.View, DelResultPresenter> implements DelResultContract.View, OnTitleBarListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.phoneText)
    TextView phoneText;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.codeEdit)
    EditText codeEdit;
    @BindView(R.id.next)
    ShapeTextView next;
    /**
     * Created in bindUI, so starCountDown dereferences it and depends on bindUI having run first;
     * onDestroy checks it for null.
     */
    private CountDownTimerSupport mTimer;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.pageColor)
                .navigationBarDarkIcon(true)
                .init();
        ImmersionBar.setTitleBar(this, titleBar);
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected int getlayout() {
        return R.layout.activity_del_account_result;
    }

    @Override
    protected void bindUI() {
        // The callback locks next when the empty check on codeEdit fails and unlocks it when it
        // passes, so an empty code cannot be submitted through the button.
        FormValidator validator = new FormValidator(getContext());
        validator.setEdit(codeEdit, new EmptyValidator())
                .setIButtonCallBack(new IButtonCallBack() {
                    @Override
                    public void onButtonLocked() {
                        next.setEnabled(false);
                    }

                    @Override
                    public void onButtonUnLocked() {
                        next.setEnabled(true);
                    }
                });
        // Reads the phone number from the stored login result each time the UI is bound and embeds
        // it in the prompt.
        phoneText.setText("请输入" + Tools.getLoginResult().getTelephone() + "收到的短信验证码");
        // Total 60 * 1000 = 60000 ms with a 1000 ms tick, giving roughly one tick per second.
        mTimer = new CountDownTimerSupport(60 * 1000, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // The guard skips the update if the bound field has already been cleared, as the
                // binding's unbind does.
                if (getCode != null) {
                    // Integer division drops the remainder, for example 59400 ms left shows "59s";
                    // the button stays disabled throughout the countdown.
                    getCode.setText((millisUntilFinished / 1000) + "s");
                    getCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (getCode != null) {
                    getCode.setText("获取验证码");
                    getCode.setEnabled(true);
                }
            }

            // A cancelled countdown restores the button exactly as a finished one does, so the
            // user can request a code again.
            @Override
            public void onCancel() {
                if (getCode != null) {
                    getCode.setText("获取验证码");
                    getCode.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void starCountDown() {
        // Resetting first makes every successful send restart a full 60 seconds instead of
        // resuming an earlier run.
        mTimer.reset();
        mTimer.start();
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @OnClick({R.id.getCode, R.id.next})
    public void onViewClick(View v) {
        // Both bound views share this handler, so the view id decides between requesting a code
        // and submitting the typed one.
        switch (v.getId()) {
            case R.id.getCode:
                mPresenter.sendCode();
                break;
            case R.id.next:
                mPresenter.startClear(codeEdit.getText().toString(), this);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no further ticks reach the screen after it is destroyed.
        if (mTimer != null) {
            mTimer.reset();
            mTimer.stop();
        }

    }
}
