package cn.cyteza.mycoupon.ui.activity.login.fast_login;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

import com.android.openlib.wechat.WeChatTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页: 需要登录的页面都先打开这里 (IntentTools.startIntentFastLoginActivity);
 * 手机号登录、微信登录, 登录成功(LoginStatuBean)后关闭
 */
public class FastLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_login);
        EventBus.getDefault().register(this);
        findViewById(R.id.phoneLogin).setOnClickListener(v -> IntentTools.startIntentPhoneLoginActivity());
        findViewById(R.id.wechatLogin).setOnClickListener(v -> WeChatTools.login(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatuBean event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
