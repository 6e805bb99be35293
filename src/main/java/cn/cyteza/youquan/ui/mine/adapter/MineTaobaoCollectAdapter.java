/*
 * Hosts a single WebView row that shows the shop's favorites page and steers its login flow.
 * bindData keeps the bound holder and configures the WebView. loadWebView then opens
 * TAOBAO_COLLECT through ViewHelper.baichuanOpenUrl, so it does nothing until a bind has happened.
 * update() skips the first-time settings, rebinds and reloads. CollectWebViewClient sends the user
 * page back to the favorites page and notices login-page resources; when such a page finishes, it
 * either hands login to the fragment or loads the login page and stretches the WebView to full
 * height.
 */
package cn.cyteza.youquan.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ui.base.BaseRecyclerAdapter;
import cn.cyteza.youquan.ui.base.BaseViewHolder;
import cn.cyteza.youquan.ui.mine.MineTaoBaoCollectFragment;
import cn.cyteza.youquan.utils.ClickCheckUtil;
import cn.cyteza.youquan.utils.MyLog;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.WaitingDialog;

import java.util.List;

public class MineTaobaoCollectAdapter extends BaseRecyclerAdapter {
    private static final String TAOBAO_COLLECT = "https://h5.m.taobao.com/fav/index.htm?pid=YOUR_PID";
    private static final String TAOBAO_USER = "http://h5.m.taobao.com/mlapp/mytaobao.html";
    private static final String TAOBAO_LOGIN = "https://login.m.taobao.com/login.htm";
    /**
     * Holder of the single row, replaced on every bind and null until the first one.
     */
    private BaseViewHolder mBaseViewHolder;
    /**
     * True until update() runs; while it is true, initWebView also applies the WebView settings.
     */
    private boolean needInitWebView = true;

    public MineTaobaoCollectAdapter(Context context, List datas, int layoutId, MineTaoBaoCollectFragment fragment) {
        super(context, datas, layoutId);
        this.fragment = fragment;
    }

    public BaseViewHolder getBaseViewHolder() {
        return mBaseViewHolder;
    }

    public void setBaseViewHolder(BaseViewHolder baseViewHolder) {
        mBaseViewHolder = baseViewHolder;
    }

    private MineTaoBaoCollectFragment fragment;

    public void loadWebView() {
        if (mBaseViewHolder != null) {
            WebView webView = (WebView) mBaseViewHolder.getView(R.id.webView);
            ViewHelper.baichuanOpenUrl((Activity) context, TAOBAO_COLLECT, webView, null, null, true);
        }
    }

    /**
     * Order matters: the flag is cleared before the rebind that notifyDataSetChanged triggers, and
     * the load then goes to the holder kept from the last bind.
     */
    public void update(){
        needInitWebView = false;
        notifyDataSetChanged();
        loadWebView();
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        WebView view = (WebView) holder.getView(R.id.webView);
        mBaseViewHolder = holder;
        initWebView(view);
    }

    private void initWebView(WebView mWebView) {
        // Cache, history, find matches and form data are cleared on every bind, before any load.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearMatches();
        mWebView.clearFormData();
        mWebView.requestFocus(View.FOCUS_DOWN);
        if(needInitWebView){
            mWebView.setHorizontalScrollBarEnabled(true);
            mWebView.setVerticalScrollBarEnabled(true);
            mWebView.requestFocus();
            WebSettings ws = mWebView.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setAppCacheEnabled(false);
            try {
                ws.setLoadsImagesAutomatically(true);
                ws.setDomStorageEnabled(true);
                ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
                ws.setUseWideViewPort(true);//支持html的view port
                ws.setLoadWithOverviewMode(true);
                ws.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
                ws.setDomStorageEnabled(true);
                } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // New clients are attached on every bind, so each bind starts with needLogin false.
        mWebView.setWebViewClient(new CollectWebViewClient());
        mWebView.setWebChromeClient(new WebViewChromeClient());
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the data list holds, even when it is empty.
        return 1;
    }

    private class CollectWebViewClient extends WebViewClient {
        /**
         * Set by onLoadResource while a page loads, read when that page finishes, and reset when
         * the next page starts.
         */
        private boolean needLogin = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MyLog.print("shouldOverrideUrlLoading : " + url);
            boolean s = false;
            // Any URL containing TAOBAO_USER is replaced by TAOBAO_COLLECT, and the view shrinks
            // to wrap content (-2 is WRAP_CONTENT). Returning true keeps the WebView from loading
            // the user page itself.
            if (url.contains(TAOBAO_USER)) {
                view.loadUrl(TAOBAO_COLLECT);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = -2;
                view.setLayoutParams(layoutParams);
                s = true;
            } else {
                s = super.shouldOverrideUrlLoading(view, url);
            }
            return s;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            MyLog.print("onPageStarted : " + url);
            needLogin = false;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            MyLog.print("onPageFinished : " + url);
            WaitingDialog.hide();
            if (needLogin) {
                // When isClientInstall returns false for the package named here, the fragment's
                // taobaoLogin() takes over; when it returns true, the WebView loads TAOBAO_LOGIN
                // itself.
                if (!ClickCheckUtil.isClientInstall(context,"com.taobao.taobao")) {
                    fragment.taobaoLogin();
                }else{
                    view.loadUrl(TAOBAO_LOGIN);
                    // After 500 ms the height is set to match parent (-1 is MATCH_PARENT).
                    // onLoadResource checks that height, so login resources loaded after this no
                    // longer set needLogin.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            layoutParams.height = -1;
                            view.setLayoutParams(layoutParams);
                        }
                    }, 500);
                }
            } else {
                super.onPageFinished(view, url);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            MyLog.print("onLoadResource : " + url);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Only login URLs with something after the base address count; the bare TAOBAO_LOGIN
            // address, as loaded by onPageFinished, does not. Example: the base address plus a
            // query string, loaded while the view is wrap content, sets needLogin.
            if (url.contains("https://login.m.taobao.com/login.htm") && !url.equals("https://login.m.taobao.com/login.htm")) {
                if (layoutParams.height != -1) {
                    needLogin = true;
                }
            }
            super.onLoadResource(view, url);
        }
    }

    /**
     * Every override keeps the default behaviour except onReceivedTitle, which ignores the title.
     */
    private class WebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    }
}
