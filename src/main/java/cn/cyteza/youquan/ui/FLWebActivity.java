/*
 * Shows a web page inside a WebView that is created at runtime, and links its JavaScript to native
 * screens. init reads the launch bundle and builds the view, initWeb configures it and opens the
 * URL through ViewHelper, and the two inner clients react to navigation, progress and page loads.
 * Page scripts call TbOrderJavaScriptInterface under the name "invokeAndroids" to jump to other
 * screens, log in or request a reload. The fields type, refreshStatus, stacks, oneStack, count and
 * mycouponOrder are shared between these callbacks and the back handling. When the URL is the
 * voucher task list, enterType is 1 and several paths rebuild that list URL with the user id, type
 * and token.
 */
package cn.cyteza.youquan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.biz.SharePrefData;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.UserLoginHelper;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.utils.ClickCheckUtil;
import cn.cyteza.youquan.utils.MyLog;
import cn.cyteza.youquan.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens that receive the task-list URL get special reload handling, and other pages may be
 * handed off by ViewHelper.baichuanOpenUrl.
 */
public class FLWebActivity extends BaseWebActivity {

    /**
     * Kept so that anonymous classes and inner classes can reach the activity without a qualified
     * this.
     */
    private FLWebActivity activity = this;
    private TextView title_tx;
    private String pageTitle;
    private String url;
    private WebView webview;
    private WebViewClientDemo webViewClient;
    private ProgressBar progress;
    private WebViewChromeClientDemo webViewChromeclient;
    private int myType = 0;
    private LinearLayout weblayout;
    private int enterType;
    /**
     * Compared with the ViewHelper.IDTYPE extra; a match shows the bottom bar and injects
     * loadHideProductsJs whenever a page loads or reaches full progress.
     */
    private final int TAOQUANATYPE = 10000;
    private LinearLayout back;
    private LinearLayout close;
    private String curUrl;
    /**
     * URLs visited in this WebView, starting with the launch URL. Back presses pop the newest
     * entry only while more than one remains, and size 1 is the condition for the task-list reload
     * in shouldOverrideUrlLoading.
     */
    private List<String> stacks;

    /**
     * Makes sure the reload_for_android script runs at most once per activity instance when the
     * screen restarts.
     */
    private boolean isLoadXiongJs = false;
    private boolean clearViewHistory = false;
    /**
     * Set by the page through setTabVal; the next link click while only one URL is stacked
     * rebuilds the task-list URL and then clears the flag.
     */
    private boolean refreshStatus = false;
    private boolean addVersion = true;
    private String type;
    private String clipStr;

    /**
     * Remembers the type of the last duiba2Mycoupon jump so that a later call can detect a return
     * from type "127".
     */
    private String mycouponOrder = "";
    private boolean oneStack = true;
    /**
     * Back presses counted only while a user id is present; duiba2Mycoupon needs at least 2 before
     * it goes back instead of jumping.
     */
    private int count = 0;

    /**
     * Defaults oneStack to true.
     */
    public static void startSelf(Context context, Bundle bundle) {
        startSelf(context, bundle, true);
    }

    /**
     * The caller's bundle is changed in place, since oneStack is written into it, and it is then
     * wrapped under the "data" extra that getIntentData reads.
     */
    public static void startSelf(Context context, Bundle bundle, boolean oneStack) {
        Intent intent = new Intent(context, FLWebActivity.class);
        bundle.putBoolean("oneStack", oneStack);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    /**
     * Fills url, addVersion, enterType, pageTitle and oneStack from the "data" bundle. Without
     * that bundle, only the URL is read, from the ViewHelper.STRTYPE extra. For example
     * "...?type=3&x=1" gives type "3", because only the single character after "type=" is kept.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("data");
        if (bundle != null) {
            url = bundle.getString("url");
            addVersion = bundle.getBoolean("addVersion", true);
            enterType = bundle.getInt("type");
            pageTitle = bundle.getString("pageTitle");
            oneStack = bundle.getBoolean("oneStack");
            if (!TextUtils.isEmpty(url) && url.contains("type")) {
                int start = url.indexOf("type=") + 5;
                type = url.substring(start, start + 1);
            }
        } else {
            url = intent.getStringExtra(ViewHelper.STRTYPE);
        }
        // curUrl starts as the raw launch URL, before initWeb replaces the user id or appends the
        // version.
        curUrl = url;
    }

    @Override
    protected void init() {
        getIntentData();
        if (!TextUtils.isEmpty(url)) {
            // Whenever a URL exists, this replaces the enterType taken from the bundle: 1 for the
            // task-list address and 0 for anything else.
            enterType = url.contains("https://app.shop.example/voucher/taskList") ? 1 : 0;
            if (url.contains("https://app.shop.example/voucher/taskList") && url.contains("type")) {
                int start = url.indexOf("type=") + 5;
                type = url.substring(start, start + 1);
            }
        }
        stacks = new ArrayList<>();
        title_tx = (TextView) getViewId(R.id.title_tx);
        // When the global script is non-empty, it replaces the inherited popJs.
        if (!TextUtils.isEmpty(GlobalData.popBomJs)) {
            popJs = GlobalData.popBomJs;
        }
        weblayout = (LinearLayout) getViewId(R.id.weblayout);
        // The WebView is built in code and added to weblayout, so onDestroy must detach it from
        // that layout before destroying it.
        webview = new WebView(this);
        webview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        weblayout.addView(webview);
        myType = getIntent().getIntExtra(ViewHelper.IDTYPE, 0);
        if (myType == TAOQUANATYPE) {
            getViewId(R.id.bom).setVisibility(View.VISIBLE);
            getViewId(R.id.bomback).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            ViewHelper.onTagClick("YQ56");
        }
        // An explicit pageTitle wins. Otherwise GlobalData.webTitle is used once and cleared, so
        // it does not leak into the next web screen. The fixed default title is the last resort.
        if (!TextUtils.isEmpty(pageTitle)) {
            title_tx.setText(pageTitle);
        } else if (!TextUtils.isEmpty(GlobalData.webTitle)) {
            title_tx.setText(GlobalData.webTitle);
            GlobalData.webTitle = "";
        } else {
            title_tx.setText("淘宝/天猫");
        }
        initView();
        initWeb();
        // Runs after initWeb, so the first stack entry is the URL after user-id replacement and
        // version appending, not the raw launch URL.
        stacks.add(url);
    }

    /**
     * The back views go through onBackPressed, which keeps stacks and count in step. The close
     * views finish the activity directly.
     */
    private void initView() {
        back = (LinearLayout) getViewId(R.id.back);
        View.OnClickListener listener = v -> onBackPressed();
        getViewId(R.id.backicon).setOnClickListener(listener);
        back.setOnClickListener(listener);
        close = (LinearLayout) getViewId(R.id.close);
        View.OnClickListener clickListener = v -> finish();
        getViewId(R.id.closeicon).setOnClickListener(clickListener);
        close.setOnClickListener(clickListener);
    }

    @Override
    protected void doGetData(int type) {

    }

    /**
     * Does nothing when url is empty, leaving a blank WebView and no progress bar reference.
     */
    @JavascriptInterface
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initWeb() {
        if (!TextUtils.isEmpty(url)) {
            progress = (ProgressBar) getViewId(R.id.progress);
            webview.setHorizontalScrollBarEnabled(false);// 水平不显示
            webview.setVerticalScrollBarEnabled(false); //垂直不显示
            webview.requestFocus();
            WebSettings ws = webview.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setAppCacheEnabled(true);
            try {
                ws.setLoadsImagesAutomatically(true);
                ws.setDomStorageEnabled(true);
                ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
                ws.setUseWideViewPort(true);
                ws.setUseWideViewPort(true);
                ws.setLoadWithOverviewMode(true);
                ws.setCacheMode(WebSettings.LOAD_DEFAULT);
                ws.setDomStorageEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The same settings, interface name and clients are repeated for the temporary WebView
            // in shouldOverrideUrlLoading, and the two copies must be kept in step.
            setAcceptThirdPartyCookies(webview);
            webViewClient = new WebViewClientDemo();
            webViewChromeclient = new WebViewChromeClientDemo();
            webview.addJavascriptInterface(new TbOrderJavaScriptInterface(), "invokeAndroids");
            webview.setWebViewClient(webViewClient);
            webview.setWebChromeClient(webViewChromeclient);
            // The user id is replaced before the version is appended, and the result is stored
            // back into url, which init then pushes onto stacks.
            url = ViewHelper.replaceUserIdUrl(activity, url);
            if (addVersion) {
                url = ViewHelper.urlAppendVersion(url);
            }
            ViewHelper.baichuanOpenUrl(this, url, webview, webViewClient, webViewChromeclient, startWith(url));
            // When startWith(url) holds and the global switch is "2", the page was handed off by
            // baichuanOpenUrl, so this screen closes itself.
            if (startWith(url) && "2".equals(GlobalData.tbClientSwitch)) {
                //在手机淘宝打开了，则关闭此界面
                finish();
            }
        }
    }

    public void refresh() {
        webview.reload();
    }

    @Override
    protected int showView() {
        return R.layout.flweb;
    }

    /**
     * The WebView is removed from its parent before destroy(). Nulling both fields lets later
     * callbacks and onRestart detect that teardown has happened through their null checks.
     */
    @Override
    protected void onDestroy() {
        if (weblayout != null) {
            weblayout.removeAllViews();
            weblayout = null;
        }
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    /**
     * When the screen comes back into view, a logged-in user on a page other than the task list
     * triggers the page's reload_for_android function once.
     */
    @Override
    protected void onRestart() {
        if (enterType != 1 && !TextUtils.isEmpty(GlobalData.userBean.getUid(activity)) && !isLoadXiongJs) {
            if (webview != null) {
                isLoadXiongJs = true;
                webview.loadUrl("javascript:(function() {" + "reload_for_android()})()");
            }
        }
        super.onRestart();
    }

    private class WebViewChromeClientDemo extends WebChromeClient {

        /**
         * The bar stays visible below 100 and is hidden at 100. Product-hiding JS is injected at
         * completion for the special myType.
         */
        public void onProgressChanged(WebView view, int newProgress) {
            progress.setProgress(newProgress);
            if (newProgress == 100) {
                if (myType == TAOQUANATYPE) {
                    loadHideProductsJs(webview);
                }
                progress.setVisibility(View.GONE);
            } else {
                progress.setVisibility(View.VISIBLE);
            }
        }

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

    /**
     * Plain concatenation, so queryString must carry its own leading "?"; the callers build
     * "?userId=...&type=...&token=...".
     */
    private String concatUrl(String url, String queryString) {
        return url + queryString;
    }

    private class WebViewClientDemo extends WebViewClient {

        /**
         * Returns true, meaning the WebView does not load the URL itself, for the listed app
         * schemes, for any exception and for the task-list reload. For the first and sixth
         * schemes, a toast is shown instead if the matching client package is not installed. The
         * other listed schemes are passed straight to an ACTION_VIEW intent.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) { // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            MyLog.print("shouldOverrideUrlLoading===", url);
            boolean result = true;
            try {
                if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("mailto://") //邮件
                        || url.startsWith("tel://")//电话
                        || url.startsWith("dianping://")//大众点评
                        || url.startsWith("sinaweibo://")//新浪微博
                        ) {
                    if (url.startsWith("weixin://")) {
                        if (!ClickCheckUtil.isClientInstall(activity, "com.tencent.mm")) {
                            ToastUtils.showToast(activity, "您还没安装微信哦~");
                            return result;
                        }
                    } else if (url.startsWith("sinaweibo://")) {
                        if (!ClickCheckUtil.isClientInstall(activity, "com.sina.weibo")) {
                            ToastUtils.showToast(activity, "您还没安装微博哦~");
                            return result;
                        }
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return result;
                }
            } catch (Exception e) {
                return result;
            }
            // The bridge sentinel URL and task-list URLs are not recorded, so only ordinary
            // navigation adds to stacks and curUrl.
            if (!"wvjbscheme://__BRIDGE_LOADED__".equals(url) && !url.contains("https://app.shop.example/voucher/taskList")) {
                stacks.add(url);
                curUrl = url;
            }
            // Runs only after the page called setTabVal. With type "3" the reloaded address ends
            // in "?userId=<id>&type=3&token=<token>".
            if (enterType == 1 && stacks.size() == 1 && refreshStatus) {
                clearViewHistory = true;
                String queryString = "?userId=" + UserLoginHelper.getUserId() +
                        "&type=" + type +
                        "&token=" + UserLoginHelper.getToken();
                String mycouponUrl = "https://app.shop.example/voucher/taskList";
                String consumeUrl = concatUrl(mycouponUrl, queryString);
                webview.loadUrl(consumeUrl);
                refreshStatus = false;
            } else {
                loadPopQuanJs(view);
                if (myType == TAOQUANATYPE) {
                    loadHideProductsJs(webview);
                }
                // A temporary WebView gets the same settings and clients as the main one and is
                // handed to baichuanOpenUrl, together with the current view, when the switch is
                // "2". It is destroyed right after that call returns.
                if (startWith(url) && "2".equals(GlobalData.tbClientSwitch)) {
                    WebView webview = new WebView(activity);
                    webview.setHorizontalScrollBarEnabled(false);// 水平不显示
                    webview.setVerticalScrollBarEnabled(false); //垂直不显示
                    webview.requestFocus();
                    WebSettings ws = webview.getSettings();
                    ws.setJavaScriptEnabled(true);
                    ws.setAppCacheEnabled(true);
                    try {
                        ws.setLoadsImagesAutomatically(true);
                        ws.setDomStorageEnabled(true);
                        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
                        ws.setUseWideViewPort(true);
                        ws.setUseWideViewPort(true);
                        ws.setLoadWithOverviewMode(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setAcceptThirdPartyCookies(webview);
                    WebViewClientDemo webViewClient = new WebViewClientDemo();
                    WebViewChromeClientDemo webViewChromeclient = new WebViewChromeClientDemo();
                    webview.addJavascriptInterface(new TbOrderJavaScriptInterface(), "invokeAndroids");
                    webview.setWebViewClient(webViewClient);
                    webview.setWebChromeClient(webViewChromeclient);
                    ViewHelper.baichuanOpenUrl(activity, url, view, webViewClient, webViewChromeclient, true);
                    webview.destroy();
                }
                // The default WebViewClient returns false here, so ordinary URLs load in this
                // WebView unless they were just handed off.
                if ((!startWith(url) || !"2".equals(GlobalData.tbClientSwitch)) && !super.shouldOverrideUrlLoading(view, url)) {
                    result = false;
                }
            }
            return result;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        /**
         * Updates the close button from the new history state, then injects the scripts.
         */
        public void onPageFinished(WebView view, String url) {//页面加载完成
            MyLog.print("onPageFinished===", url);
            showOrHideClose();
            if (myType == TAOQUANATYPE) {
                loadHideProductsJs(webview);
            }
            super.onPageFinished(view, url);
            loadPopQuanJs(view);
        }

        /**
         * The pop script is injected on page start and again on page finish, so it is present
         * early and is reapplied once the page has loaded.
         */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {//页面开始加载
            loadPopQuanJs(view);
            if (myType == TAOQUANATYPE) {
                loadHideProductsJs(webview);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view,
                                    int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    @Override
    public void onClick(View v) {
        // A back click with history goes back and shows the close button. Without history it
        // finishes and returns early, which skips super.onClick.
        switch (v.getId()) {
            case R.id.back:
            case R.id.backicon:
                if (webview.canGoBack()) {
                    webview.goBack();
                    getViewId(R.id.close).setVisibility(View.VISIBLE);
                } else {
                    activity.finish();
                    return;
                }
                break;
            case R.id.close:
            case R.id.closeicon:
                activity.finish();
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    @SuppressLint("NewApi")
    public class TbOrderJavaScriptInterface {
        @JavascriptInterface
        public void setTabVal(String type) {
            setType(type);
            refreshStatus = true;
        }

        @JavascriptInterface
        public void closePop() {
            if (!TextUtils.isEmpty(GlobalData.quanId)) {
                doGetMyQuan("2", "", GlobalData.quanId);
            }
        }

        @JavascriptInterface
        public void doGetQuan() {
            if (!TextUtils.isEmpty(GlobalData.quanId)) {
                doGetMyQuan("2", "", GlobalData.quanId);
            }
        }

        @JavascriptInterface
        public String getClipboard() {
            return clipStr;
        }

        @JavascriptInterface
        public void sendOkToAndroid() {
            if (!TextUtils.isEmpty(clipStr)) {
                SharePrefData.saveStrToPref(activity, "clipboardstr", clipStr);
            }
        }

        @JavascriptInterface
        public String skipOnClick(String type, String idOrUrl, String title) {
            if (!TextUtils.isEmpty(type)) {
                BaseActivity context = (BaseActivity) webview.getContext();
                JumpModel jumpModel = new JumpModel();
                jumpModel.setType(Integer.valueOf(type.trim()));
                jumpModel.setIdOrUrl(idOrUrl);
                jumpModel.setTitle(title);
                context.clickToJump(jumpModel, 0);
            }
            return "";
        }

        @JavascriptInterface
        public String skipOnClick(String type, String idOrUrl, String title, String pidType) {
            if (!TextUtils.isEmpty(type)) {
                BaseActivity context = (BaseActivity) webview.getContext();
                JumpModel jumpModel = new JumpModel();
                jumpModel.setType(Integer.valueOf(type.trim()));
                jumpModel.setIdOrUrl(idOrUrl);
                jumpModel.setTitle(title);
                // An empty pidType becomes 0. Unlike type, it is not trimmed before parsing.
                jumpModel.setPidType(TextUtils.isEmpty(pidType) ? 0 : Integer.valueOf(pidType));
                context.clickToJump(jumpModel, 0);
            }
            return "";
        }

        @JavascriptInterface
        public void duiba2Mycoupon(String type, String idOrUrl, String title) {
            if (!TextUtils.isEmpty(type)) {
                if ("127".equals(mycouponOrder) && !TextUtils.isEmpty(UserLoginHelper.getUserId()) && oneStack && count >= 2) {
                    webViewGoback();
                    mycouponOrder = "";
                    oneStack = false;
                } else {
                    oneStack = true;
                    mycouponOrder = type;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (webview != null) {
                                if (webview.canGoBack()) {
                                    webview.goBack();
                                }
                            }
                        }
                    });
                    skipOnClick(type, idOrUrl, title);
                }
            }
        }

        @JavascriptInterface
        public String skipOnClick(String type, String idOrUrl) {
            if (!TextUtils.isEmpty(type)) {
                BaseActivity context = (BaseActivity) webview.getContext();
                JumpModel jumpModel = new JumpModel();
                jumpModel.setType(Integer.valueOf(type.trim()));
                jumpModel.setIdOrUrl(idOrUrl);
                context.clickToJump(jumpModel, 0);
            }
            return "";
        }

        @JavascriptInterface
        public String skipOnClick(String type) {
            if (!TextUtils.isEmpty(type)) {
                BaseActivity context = (BaseActivity) webview.getContext();
                JumpModel jumpModel = new JumpModel();
                jumpModel.setType(Integer.valueOf(type.trim()));
                context.clickToJump(jumpModel, 0);
            }
            return "";
        }

        @JavascriptInterface
        public void callLogin(String redirect) {
            Bundle data = new Bundle();
            data.putString("redirect", redirect);
            LoginActivity.startSelf(FLWebActivity.this, 32, data);
        }

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A second launch reuses this activity and clears oneStack. When addVersion is off, it steps
     * back once with goBack and once more with goBackOrForward(-1), then loads the new bundle's
     * URL, which assumes the intent carries a "data" bundle. A task-list screen instead reloads
     * its list with the current type and credentials.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle data = intent.getBundleExtra("data");
        oneStack = false;
        if (!addVersion) {
            if (webview.canGoBack()) {
                webview.goBack();
                webview.goBackOrForward(-1);
            }
            webview.loadUrl(data.getString("url"));
        }
        if (enterType == 1) {
            clearViewHistory = true;
            String queryString = "?userId=" + UserLoginHelper.getUserId() +
                    "&type=" + type +
                    "&token=" + UserLoginHelper.getToken();
            String mycouponUrl = "https://app.shop.example/voucher/taskList";
            String consumeUrl = concatUrl(mycouponUrl, queryString);
            webview.loadUrl(consumeUrl);
        }
    }

    /**
     * Rather than reloading in place, this starts a new launch with the rebuilt task-list URL and
     * type 1, so init sets enterType to 1 again and oneStack defaults to true.
     */
    public void refreshPage() {
        String queryString = "?userId=" + UserLoginHelper.getUserId() +
                "&type=" + type +
                "&token=" + UserLoginHelper.getToken();
        String mycouponUrl = "https://app.shop.example/voucher/taskList";
        String consumeUrl = concatUrl(mycouponUrl, queryString);
        Bundle bundle = new Bundle();
        bundle.putString("url", consumeUrl);
        bundle.putInt("type", 1);
        startSelf(activity, bundle);
    }

    /**
     * Every back press sets oneStack and, when logged in, increases count; duiba2Mycoupon reads
     * both. The stack is popped only while it holds more than its first entry.
     */
    @Override
    public void onBackPressed() {
        oneStack = true;
        if (!TextUtils.isEmpty(UserLoginHelper.getUserId())) {
            count++;
        }

        if ((webview != null) && webview.canGoBack()) {
            if (stacks.size() > 1) {
                stacks.remove(stacks.get(stacks.size() - 1));
            }
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The close button is visible only while the WebView has history to go back to.
     */
    private void showOrHideClose() {
        if ((webview != null) && webview.canGoBack()) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
    }

    /**
     * Posted to the UI thread so that JavaScript-interface callers can use it; it does nothing
     * when the view has been destroyed or has no history.
     */
    public void webViewGoback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webview != null) {
                    if (webview.canGoBack()) {
                        webview.goBack();
                    }
                }
            }
        });
    }

}
