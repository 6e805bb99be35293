/*
 * For a logged-in user whose stored login result has is_vip equal to 1, asks the server whether
 * the VIP agreement has been accepted, and shows a dimmed dialog with the agreement page in a
 * WebView when it has not. The right button closes the dialog and posts the acceptance to the
 * server. The left button only closes it. Both requests run asynchronously through enqueue, and
 * failures end quietly without a dialog or message. The constructor's Context supplies the WebView
 * cache directory and the channel sent with the acceptance.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.OpenVipAgree;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 旧用户打开会员 双向协议
 */
public class VipAgreeUtil {

    /**
     * Used only inside callbacks, for the files directory in the cache path and for
     * Tools.getChannel.
     */
    private Context context;

    public VipAgreeUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns at once when there is no login result or is_vip is anything other than 1, so no
     * request is made in that case.
     */
    public void oldOpenVipComfrimDialog() {
        LoginResultBean loginResultBean = Tools.getLoginResult();
        if (loginResultBean != null && loginResultBean.getIs_vip() == 1) {
            RetrofitFactory.create(ApiService.class)
                    .getVipAgree("1", Tools.getToken())
                    .enqueue(new HttpCallback<OpenVipAgree>() {
                        @Override
                        public void onStart(Call<OpenVipAgree> call) {
                            super.onStart(call);
                        }

                        @Override
                        public void onSuccess(Call<OpenVipAgree> call, OpenVipAgree openVipAgree) {
                            // If the server reports the user has already agreed, nothing further
                            // happens.
                            if (!openVipAgree.isUser_is_agree()) {
                                showVipAgreeDialog(openVipAgree.getAgreeInfo().getUrl());
                            }
                        }

                        @Override
                        public void onError(Call<OpenVipAgree> call, HttpError err) {

                        }

                        @Override
                        public void onCompleted(Call<OpenVipAgree> call, @Nullable Throwable err) {
                            super.onCompleted(call, err);
                        }
                    });
        }
    }

    /**
     * The WebView is set up in bindData, which runs when the dialog's content view is bound, so
     * settings apply before the URL loads.
     */
    private void showVipAgreeDialog(String webUrl) {
        // 创建Dialog
        AnyLayer.dialog()
                .contentView(R.layout.dialog_open_vip_old_comfrim)
                .backgroundDimDefault()
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(@NonNull Layer layer) {
                        // The webView id in dialog_open_vip_old_comfrim must be a BridgeWebView,
                        // otherwise this cast throws.
                        BridgeWebView webView = (BridgeWebView) layer.getView(R.id.webView);
                        WebSettings webSettings = webView.getSettings();
                        webSettings.setSupportZoom(false);
                        webSettings.setJavaScriptEnabled(true);
                        // 设置此属性，可任意比例缩放
                        webSettings.setUseWideViewPort(true);
                        // 缩放至屏幕的大小
                        webSettings.setLoadWithOverviewMode(true);
                        // The cache folder is "/cache/" under the app's private files directory.
                        webSettings.setAppCachePath(context.getFilesDir().getAbsolutePath() + "/cache/");
                        webSettings.setAppCacheEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setAllowFileAccess(true);
                        // 8 * 1024 * 1024 = 8388608 bytes, that is 8 MiB.
                        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
                        // LOAD_NO_CACHE makes each load fetch from the network rather than use
                        // stored copies.
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // At 100 the page keeps its own text size instead of following the system
                        // font scale.
                        webSettings.setTextZoom(100);
                        webSettings.setGeolocationEnabled(true);
                        // 支持应用内多窗口
                        webSettings.setSupportMultipleWindows(true);
                        // 支持自动打开窗口
                        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                        webSettings.setDatabaseEnabled(true);
                        webView.loadUrl(webUrl);
                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View view) {
                        // The dialog closes before the request is sent, and the acceptance is
                        // posted whatever the request's result.
                        layer.dismiss();
                        agreeVip();
                    }
                }, R.id.rightBtn)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View view) {
                        // Nothing is recorded, so the server still reports no agreement and the
                        // next call shows the dialog again.
                        layer.dismiss();
                    }
                }, R.id.leftBtn)
                .show();
    }

    /**
     * Sends "1", the token and the app channel; the response string and any error are ignored.
     */
    private void agreeVip() {
        RetrofitFactory.create(ApiService.class)
                .agreeVip("1", Tools.getToken(), Tools.getChannel(context))
                .enqueue(new HttpCallback<String>() {
                    @Override
                    public void onStart(Call<String> call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSuccess(Call<String> call, String s) {
                    }

                    @Override
                    public void onError(Call<String> call, HttpError err) {

                    }

                    @Override
                    public void onCompleted(Call<String> call, @Nullable Throwable err) {
                        super.onCompleted(call, err);
                    }
                });
    }
}
