/*
 * Hosts a WebView with a JS bridge, opened through /common/WebviewPage with a WebParamBean that
 * gives the URL, the title bar colour, the left icon and the layout mode. The activity owns the
 * views and hands the rest to WebviewPresenter: activity results, payment results arriving through
 * EventBus, and back presses that the presenter takes. The presenter reaches back through the
 * getters for the web view, title bar, progress bar, permissions and activity, and calls
 * finishPagge and onReceivedTitle. EventBus registration in initView is paired with unregistration
 * in onDestroy.
 */
package cn.cyteza.mycoupon.ui.activity.webview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.openlib.pay.PayResultBean;
import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网页页面: 标题栏, 进度条和带 JS 桥的 WebView; 网页设置与桥的处理都在 WebviewPresenter
 */
@ParallaxBack
@Route(path = "/common/WebviewPage")
public class WebviewActivity extends MVPBaseActivity<WebviewContract.View, WebviewPresenter> implements WebviewContract.View, OnTitleBarListener {

    @BindView(R.id.titleLayout)
    View titleLayout;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.progressBar)
    AnimateHorizontalProgressBar progressBar;
    @BindView(R.id.webView)
    BridgeWebView webView;

    /**
     * Null when the Intent lacks the extra; bindUI then closes the page.
     */
    @Autowired
    WebParamBean webParamBean;

    private RxPermissions rxPermissions;

    @Override
    protected int getlayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // Pads titleLayout, not titleBar, for the status bar, so the whole title area moves down.
        ImmersionBar.setTitleBar(this, titleLayout);
        titleBar.setOnTitleBarListener(this);
        // Created once here and shared with the presenter through getPermissions.
        rxPermissions = new RxPermissions(this);
        // Registers for the @Subscribe methods below; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void bindUI() {
        // Returning right after finish keeps loadUrl from dereferencing a null bean.
        if (webParamBean == null) {
            finish();
            return;
        }
        // 0 means not set, so a fully transparent colour cannot be chosen; any other int, for
        // example 0xFFFF0000, is applied as an ARGB colour.
        if (webParamBean.getTitleBarBg() != 0) {
            titleBar.setBackgroundColor(webParamBean.getTitleBarBg());
        }
        // Likewise, a resource id of 0 keeps the title bar's own left icon.
        if (webParamBean.getLeftIcon() != 0) {
            titleBar.setLeftIcon(webParamBean.getLeftIcon());
        }
        if (webParamBean.isRelativeLayout()) {
            // The cast assumes the WebView's parent is a RelativeLayout; removing the BELOW rule
            // lets the page start at the parent's top and lie under the title area.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            params.removeRule(RelativeLayout.BELOW);
            webView.setLayoutParams(params);
        }
        webView.loadUrl(webParamBean.getUrl());
    }

    /**
     * 支付结果(微信/支付宝)交给 Presenter 通知网页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultBean bean) {
        mPresenter.payResult(bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so the presenter sees every result whatever request started it.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 网页注册了 canBack 时由网页处理返回; 否则网页能后退就后退, 不能则关闭页面
     */
    @Override
    public void onBackPressed() {
        // When getCanBack() is false, the presenter's callBackHandler takes the press and nothing
        // else runs; otherwise web history is tried before the page closes.
        if (!mPresenter.getCanBack()) {
            mPresenter.callBackHandler();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's back icon follows the same path as the system back key.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void finishPagge() {
        finish();
    }

    @Override
    public BridgeWebView getWebView() {
        return webView;
    }

    @Override
    public RxPermissions getPermissions() {
        return rxPermissions;
    }

    @Override
    public TitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public AnimateHorizontalProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public void onReceivedTitle(String title) {
        // Shows the title the presenter reports for the page.
        titleBar.setTitle(title);
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with initView; without it EventBus would keep this finished activity
        // as a subscriber.
        EventBus.getDefault().unregister(this);
        // The null check covers a web view that is not bound.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
