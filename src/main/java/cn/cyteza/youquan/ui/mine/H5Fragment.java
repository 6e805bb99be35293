/*
 * Shows one web page whose address is given when the fragment is made. newInstance stores the
 * address in the argument bundle, onCreate reads it back, and initData configures the WebView and
 * loads it. If the address is empty, the view is left unconfigured and nothing loads.
 */
package cn.cyteza.youquan.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.utils.MyLog;
import cn.cyteza.youquan.view.fragment.SuperFragment;

public class H5Fragment extends SuperFragment {

    /**
     * Key under which newInstance stores the address and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "url";
    @BindView(R.id.webView)
    WebView webView;
    private String webUrl;

    public static H5Fragment newInstance(String param) {
        H5Fragment fragment = new H5Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param);
        // Fragment arguments are restored by the framework when the fragment is recreated, so
        // webUrl is read from them again in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            webUrl = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_h5, container, false);
    }

    @Override
    protected void initData() {
        initWeb();
    }

    private void initWeb() {
        // A null or empty address skips all setup, leaving a blank WebView.
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        webView.requestFocus();
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setAppCacheEnabled(true);
        // An exception from any of these settings is only printed; the steps after the block still
        // run, so the page is still loaded.
        try {
            ws.setLoadsImagesAutomatically(true);
            ws.setDomStorageEnabled(true);
            ws.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
            ws.setUseWideViewPort(true); //将图片调整到适合手机大小
            ws.setUseWideViewPort(true); //将图片调整到适合手机大小
            ws.setLoadWithOverviewMode(true); // 调整到适合手机大小
            ws.setCacheMode(WebSettings.LOAD_DEFAULT);// 缓存模式
            ws.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both clients are set before loadUrl, so the first load already reports to them.
        webView.setWebViewClient(new WebViewClientDemo());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(webUrl);
    }

    //Web视图
    private class WebViewClientDemo extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) { // 页面加载完毕后
            // Logs each finished URL, then keeps the default handling.
            MyLog.print("onPageFinished===", url);
            super.onPageFinished(view, url);

        }

    }
}
