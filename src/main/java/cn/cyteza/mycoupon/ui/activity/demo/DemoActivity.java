/*
 * Template screen with only a title bar whose back arrow closes it. It sets up immersive system
 * bars the same way as the other screens, binds no other views and does not call its presenter.
 */
package cn.cyteza.mycoupon.ui.activity.demo;

import android.view.View;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

@Route(path = "/main/DemoPage")
@ParallaxBack
public class DemoActivity extends MVPBaseActivity<DemoContract.View, DemoPresenter> implements DemoContract.View, OnTitleBarListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).
                navigationBarColor(R.color.pageColor).
                navigationBarDarkIcon(true).
                init();
        ImmersionBar.setTitleBar(this, titleBar);
       titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected int getlayout() {
        return R.layout.activity_demo;
    }

    @Override
    protected void bindUI() {

    }

    @Override
    public void onLeftClick(View v) {
        // The left title-bar button simply finishes the screen; the right and title clicks do
        // nothing.
        finish();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }
}
