/*
 * Login chooser screen. It registers with EventBus when created and unregisters in onDestroy. Its
 * three buttons open the phone-login screen, start WeChat login, or start QQ login, whose success
 * response goes to ThirdLoginUtils.getQQUserInfo. Any LoginStatuBean event delivered on the main
 * thread closes it, whichever login path posted it.
 */
package cn.cyteza.mycoupon.ui.activity.login.fast_login;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.ThirdLoginUtils;

import com.android.openlib.qq.QQLogin;
import com.android.openlib.wechat.WeChatTools;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页: 需要登录的页面都先打开这里 (IntentTools.startIntentFastLoginActivity);
 * 手机号登录、微信登录、QQ 登录, 登录成功(LoginStatuBean)后关闭
 */
public class FastLoginActivity extends AppCompatActivity {

    /**
     * Created in onCreate before the QQ button's listener can fire; the QQ completion callback
     * reads it.
     */
    private ThirdLoginUtils loginUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_login);
        // Registering before any button is wired means a login result posted from any path can
        // close this screen.
        EventBus.getDefault().register(this);
        findViewById(R.id.phoneLogin).setOnClickListener(v -> IntentTools.startIntentPhoneLoginActivity());
        findViewById(R.id.wechatLogin).setOnClickListener(v -> WeChatTools.login(this));
        loginUtils = new ThirdLoginUtils(this);
        // A QQ error shows its errorDetail in a toast; cancelling does nothing and leaves the
        // screen open.
        findViewById(R.id.qqLogin).setOnClickListener(v -> QQLogin.login(this, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                loginUtils.getQQUserInfo(response);
            }

            @Override
            public void onError(UiError uiError) {
                Toasty.normal(FastLoginActivity.this, uiError.errorDetail).show();
            }

            @Override
            public void onCancel() {
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatuBean event) {
        // The event's contents are not read; any LoginStatuBean is taken as a finished login.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in onCreate, so a finished activity no longer
        // receives login events.
        EventBus.getDefault().unregister(this);
    }
}
