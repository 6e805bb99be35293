/*
 * Settings screen that lays its title bar under a transparent status bar, shows the app version
 * and sends the logout and delete-account buttons to helper classes; its presenter adds nothing of
 * its own.
 */
package cn.cyteza.mycoupon.ui.activity.setting;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.DialogUtils;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

@ParallaxBack
@Route(path = "/user/SettingPage")
public class SettingActivity extends MVPBaseActivity<SettingContract.View, SettingPresenter>
        implements SettingContract.View, OnTitleBarListener {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.version)
    SuperTextView version;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.pageColor)
                .navigationBarDarkIcon(true)
                .init();
        // Pads the title bar by the status bar height, since fitsSystemWindows(false) lets content
        // draw behind the status bar.
        ImmersionBar.setTitleBar(this, titleBar);

        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void bindUI() {
        // A version name of 1.2.0 shows as v1.2.0 on the row's right side.
        version.setRightString("v" + Tools.getVersionName(this));
    }

    @Override
    protected int getlayout() {
        return R.layout.activity_setting;
    }


    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    /**
     * One handler serves both buttons, branching on the clicked view's id.
     */
    @OnClick({R.id.logoutBtn, R.id.delAccount})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.logoutBtn:
                DialogUtils.logout(this);
                break;
            case R.id.delAccount:
                IntentTools.startIntentDelAccountActivity();
                break;
        }
    }
}
