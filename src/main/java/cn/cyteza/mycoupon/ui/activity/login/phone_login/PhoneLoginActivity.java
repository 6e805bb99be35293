/*
 * Phone-number and SMS-code login form. bindUI adds a format check to the phone field and locks
 * the login button until both fields are non-empty. Clicks on login or getCode pass the phone
 * check first and then go to the presenter's login or sendCode. The presenter calls starCountDown,
 * which runs a 60 second timer that disables getCode and shows the seconds left. EventBus is
 * registered in initView and unregistered in onDestroy, and a LoginStatuBean event closes the
 * screen.
 */
package cn.cyteza.mycoupon.ui.activity.login.phone_login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * 手机号登录: 手机号 + 短信验证码, 勾选用户协议后登录; 登录成功(LoginStatuBean)后关闭
 */
@ParallaxBack
@Route(path = "/login/PhoneLoginPage")
public class PhoneLoginActivity extends MVPBaseActivity<PhoneLoginContract.View, PhoneLoginPresenter> implements PhoneLoginContract.View, OnTitleBarListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.phoneNumberEdit)
    MaterialEditText phoneNumberEdit;
    @BindView(R.id.codeEdit)
    MaterialEditText codeEdit;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.agreement)
    CheckBox agreement;
    @BindView(R.id.login)
    Button login;

    /**
     * Null until bindUI creates it; starCountDown uses it without a null check, while onDestroy
     * checks first.
     */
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

        // Paired with the unregister in onDestroy; without it onLoginStatusEvent would never be
        // delivered.
        EventBus.getDefault().register(this);
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void bindUI() {
        // The pattern needs 11 digits: a leading 1, a second digit from 3 to 9, then nine more
        // digits. A value starting 12 fails on the second digit, and a 10-digit value fails on
        // length. The two texts are the format error and the empty-field prompt.
        phoneNumberEdit.addValidator(new PatternValidator("手机号码格式错误", "请输入手机号", "^1(3|4|5|6|7|8|9)\\d{9}$"));
        // 手机号和验证码都不为空时才能点登录
        new FormValidator(getContext())
                .setEdit(phoneNumberEdit, new EmptyValidator())
                .setEdit(codeEdit, new EmptyValidator())
                .setIButtonCallBack(new IButtonCallBack() {
                    @Override
                    public void onButtonLocked() {
                        // Called while either field is empty, so login cannot be tapped with a
                        // missing phone number or code.
                        login.setEnabled(false);
                    }

                    @Override
                    public void onButtonUnLocked() {
                        login.setEnabled(true);
                    }
                });

        // 60 秒倒计时, 每秒刷新一次
        mTimer = new CountDownTimerSupport(60 * 1000, 1000);
        // Each callback checks getCode because unbind sets it to null, and a tick can arrive after
        // the views are released.
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long l) {
                if (getCode != null) {
                    // l is the remaining time in milliseconds and integer division truncates, so
                    // 59400 is shown as "59s".
                    getCode.setText(l / 1000 + "s");
                    getCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                // Finishing and cancelling both restore the button text and make it tappable
                // again.
                if (getCode != null) {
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
        return R.layout.activity_phone_login;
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatuBean event) {
        finish();
    }

    @OnClick({R.id.login, R.id.getCode})
    public void onViewClick(View v) {
        // Both buttons first pass the phone-format check; an invalid number sends nothing. The
        // agreement checkbox is not checked here but passed on for the presenter to decide.
        if (phoneNumberEdit.validate()) {
            switch (v.getId()) {
                case R.id.login:
                    mPresenter.login(phoneNumberEdit.getText().toString().trim(), codeEdit.getText().toString().trim(), agreement.isChecked());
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
        // The timer is reset and stopped so no more callbacks run against this finished activity.
        if (mTimer != null) {
            mTimer.reset();
            mTimer.stop();
        }
    }

    @Override
    public void starCountDown() {
        // Resetting before start makes a repeated request begin again from 60 seconds rather than
        // continue the old count.
        mTimer.reset();
        mTimer.start();
    }
}
