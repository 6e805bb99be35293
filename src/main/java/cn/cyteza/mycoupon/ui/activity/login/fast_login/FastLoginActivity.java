package cn.cyteza.mycoupon.ui.activity.login.fast_login;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

/**
 * 登录页: 需要登录的页面都先打开这里 (IntentTools.startIntentFastLoginActivity)
 */
public class FastLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_login);
        findViewById(R.id.phoneLogin).setOnClickListener(v -> IntentTools.startIntentPhoneLoginActivity());
    }
}
