/*
 * Defines the pair of interfaces through which the web view screen's presenter and view talk to
 * each other. The presenter sets up the web view, its settings and its bridge handlers, and
 * receives payment results. The view hands the presenter its widgets and host activity, and takes
 * back page-closing and title updates.
 */
package cn.cyteza.mycoupon.ui.activity.webview;

import android.app.Activity;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.openlib.pay.PayResultBean;
import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hjq.bar.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class WebviewContract {

    /**
     * The presenter only reaches the screen's widgets through the View getters, so the view must
     * exist before initWebview or registerHandler run.
     */
    interface Presenter extends BasePresenter<View>{
        void initWebview();

        void initWebviewSetting();

        void registerHandler();

        void payResult(PayResultBean payResultBean);
    }

    /**
     * Both interfaces are package-private, so only types in this package can implement them.
     */
    interface View extends BaseView{
        void finishPagge();

        BridgeWebView getWebView();

        RxPermissions getPermissions();

        TitleBar getTitleBar();

        Activity getActivity();

        AnimateHorizontalProgressBar getProgressBar();

        void onReceivedTitle(String title);
    }
}
