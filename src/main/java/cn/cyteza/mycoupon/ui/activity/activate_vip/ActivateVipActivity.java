/*
 * Screen where the user types a code to activate VIP status. The trimmed text goes to the
 * presenter, which calls activateVipSuccess back to close the screen once the server accepts the
 * code. initView makes the status bar transparent and sends title bar clicks here. Button clicks
 * reach onViewClick through the generated binding, which switches on the view id.
 */
package cn.cyteza.mycoupon.ui.activity.activate_vip;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(path = "/user/ActivateVipPage")
@ParallaxBack
public class ActivateVipActivity extends MVPBaseActivity<ActivateVipContract.View, ActivateVipPresenter> implements ActivateVipContract.View, OnTitleBarListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.content)
    EditText content;

    @Override
    protected int getlayout() {
        return R.layout.activity_activate_vip;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .transparentNavigationBar()
                .navigationBarDarkIcon(true)
                .init();
        // Pads the title bar below the status bar, which is needed because fitsSystemWindows is
        // off.
        ImmersionBar.setTitleBar(this, titleBar);
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void bindUI() {

    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @OnClick({R.id.kfLayout, R.id.okBtn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.kfLayout:
                Tools.startService();
                break;
            case R.id.okBtn:
                // The field is trimmed and passed as is. The presenter returns early on an empty
                // string, so a blank or whitespace-only field sends nothing.
                mPresenter.activationCode(content.getText().toString().trim());
                break;
        }
    }

    @Override
    public void activateVipSuccess() {
        finish();
    }
}
