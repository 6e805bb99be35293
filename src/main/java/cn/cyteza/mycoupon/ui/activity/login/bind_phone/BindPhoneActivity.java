/*
 * Lets the user attach a phone number to the account described by the injected platform, openId,
 * nickname and avatar values. The screen collects a phone number and an SMS code and forwards
 * them, with those values, to BindPhonePresenter. Tapping the code button asks the presenter to
 * send a code. When that succeeds, the presenter calls starCountDown, which runs a 60-second timer
 * that disables the button. A LoginStatuBean posted on EventBus closes the screen. The EventBus
 * registration made in initView and the timer are both released in onDestroy.
 */
package cn.cyteza.mycoupon.ui.activity.login.bind_phone;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.validator.EmptyValidator;
import cn.cyteza.mycoupon.ui.utils.validator.FormValidator;
import cn.cyteza.mycoupon.ui.utils.validator.IButtonCallBack;
import cn.cyteza.mycoupon.ui.utils.validator.PatternValidator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baselib.edittext.materialedittext.MaterialEditText;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ParallaxBack
@Route(path = "/login/BindPhonePage")
public class BindPhoneActivity extends MVPBaseActivity<BindPhoneContract.View, BindPhonePresenter> implements BindPhoneContract.View, OnTitleBarListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.phoneNumberEdit)
    MaterialEditText phoneNumberEdit;
    @BindView(R.id.codeEdit)
    MaterialEditText codeEdit;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.bind)
    Button bind;

    /**
     * These four values are filled by the router injector and passed unchanged to the presenter's
     * bind call.
     */
    @Autowired
    int fromPlatform;
    @Autowired
    String openId;
    @Autowired
    String nickName;
    @Autowired
    String headerIcon;

    private CountDownTimerSupport mTimer;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        ImmersionBar.setTitleBar(this, titleBar);

        // Registered here and unregistered in onDestroy. Without it, onLoginStatusEvent never
        // receives events.
        EventBus.getDefault().register(this);
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void bindUI() {
        // Accepts exactly 11 digits starting with 1 and a second digit from 3 to 9, for example
        // 13812345678. "12812345678" fails on its second digit.
        phoneNumberEdit.addValidator(new PatternValidator("手机号码格式错误", "请输入手机号", "^1(3|4|5|6|7|8|9)\\d{9}$"));
        // Both fields use EmptyValidator. FormValidator reports through onButtonLocked and
        // onButtonUnLocked, which disable and enable the bind button.
        new FormValidator(getContext())
                .setEdit(phoneNumberEdit, new EmptyValidator())
                .setEdit(codeEdit, new EmptyValidator())
                .setIButtonCallBack(new IButtonCallBack() {
                    @Override
                    public void onButtonLocked() {
                        bind.setEnabled(false);
                    }

                    @Override
                    public void onButtonUnLocked() {
                        bind.setEnabled(true);
                    }

                });


        // Runs for 60000 ms with 1000 ms ticks.
        mTimer = new CountDownTimerSupport(60 * 1000, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long l) {

                // The label update is skipped whenever the bound view is null.
                if (getCode != null) {
                    // Integer division truncates the remaining time. For example, 59400 ms shows
                    // "59s".
                    getCode.setText(l / 1000 + "s");
                    getCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (getCode != null) {
                    // Restores the "get verification code" label and re-enables the button.
                    // onCancel does the same.
                    getCode.setText("获取验证码");
                    getCode.setEnabled(true);
                }
            }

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
    protected int getlayout() {
        return R.layout.activity_bind_phone;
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

    /**
     * Any posted LoginStatuBean closes this screen. It is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatuBean event) {
        finish();
    }


    @OnClick({R.id.bind, R.id.getCode})
    public void onViewClick(View v) {
        // Both buttons first require the phone number to pass its validators, and a failed check
        // does nothing more here. The code field is not checked in this method.
        if (phoneNumberEdit.validate()) {
            switch (v.getId()) {
                case R.id.bind:
                    // Both inputs are trimmed, so surrounding spaces never reach the request.
                    mPresenter.bind(fromPlatform, openId, nickName, headerIcon, phoneNumberEdit.getText().toString().trim(), codeEdit.getText().toString().trim());
                    break;
                case R.id.getCode:
                    mPresenter.sendCode(phoneNumberEdit.getText().toString().trim());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // mTimer is null if onDestroy runs before bindUI has created it. Reset then stop halts the
        // countdown so no further ticks arrive.
        if (mTimer != null) {
            mTimer.reset();
            mTimer.stop();
        }
    }

    @Override
    public void starCountDown() {
        // Reset comes before start so that each successful send begins again from the full 60
        // seconds.
        mTimer.reset();
        mTimer.start();
    }
}
