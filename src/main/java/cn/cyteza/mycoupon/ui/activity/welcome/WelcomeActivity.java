/*
 * Acts as a pass-through launch screen. It styles the system bars, shows the welcome layout,
 * starts the main activity and closes itself, all within onCreate. Because of this, the welcome
 * page never stays in the back stack.
 */
package cn.cyteza.mycoupon.ui.activity.welcome;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Registered under a router path so it can also be started by path, not only by its class.
 */
@Route(path = "/main/WelcomePage")
public class WelcomeActivity extends Activity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.appColor)
                .transparentNavigationBar()
                .navigationBarDarkIcon(true)
                .init();

        setContentView(R.layout.activity_welcome);

        // The main activity starts before finish(), so this screen closes straight away and back
        // from the main activity does not return here.
        IntentTools.startIntentMainActivity(this);

        finish();
    }

    @Override
    public void onBackPressed() {
        // Back press is swallowed here; only the transition is cleared
        overridePendingTransition(0,0);
    }
}
