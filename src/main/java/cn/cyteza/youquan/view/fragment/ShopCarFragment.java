/*
 * Hosts a WebView showing a cart web page, with back and close controls and a find-coupon button.
 * initData sets up the WebView settings, a WebViewClient, a WebChromeClient and a JavaScript
 * bridge named invokeAndroids, then opens the cart URL through ViewHelper.baichuanOpenUrl. After
 * each page finishes, the client sets the coupon button's visibility, drops history after a close,
 * shows back and close only when there is history, and on the cart page runs a script that sends
 * item ids to the bridge. A tap on the coupon button sets findCoupon and runs the same script; the
 * bridge then opens CarSearchCouponActivity with the ids on the main thread.
 */
package cn.cyteza.youquan.view.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.ui.car.CarSearchCouponActivity;
import cn.cyteza.youquan.utils.MyLog;
import cn.cyteza.youquan.view.ViewHelper;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShopCarFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShopCarFragment extends SuperFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Loaded at start and on close; any finished URL containing this string counts as the cart
     * page for the coupon button and the id script.
     */
    private final String SHOP_CAR_H5 = "https://h5.m.taobao.com/mlapp/cart.html";
    /**
     * These view fields are injected by ButterKnife from ids in the layout that inflaterView
     * inflates.
     */
    @BindView(R.id.shopCar)
    WebView shopCar;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.close)
    View close;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.defaultView)
    ConstraintLayout defaultView;
    @BindView(R.id.finger)
    ImageView finger;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.bomContainer)
    RelativeLayout bomContainer;
    private WebViewClientDemo webViewClientDemo;
    private WebViewChromeClientDemo webViewChromeClientDemo;
    private boolean showFindCoupon;
    /**
     * Overwritten on every script run, including the automatic runs after cart loads.
     */
    private String itemIds;
    // Set by a tap on the find-coupon button; read on the WebView thread that hands over the ids.
    private volatile boolean findCoupon;
    // Set by close: the cart home's load ends with the back history dropped.
    private boolean clearHistory;


    public ShopCarFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ShopCarFragment.
     */
    public static ShopCarFragment newInstance(String param1, String param2) {
        ShopCarFragment fragment = new ShopCarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_shop_car, container, false);
    }

    @Override
    protected void initData() {
        initWeb();
    }


    private void initWeb() {
        shopCar.setHorizontalScrollBarEnabled(false);
        shopCar.setVerticalScrollBarEnabled(false);
        shopCar.requestFocus();
        WebSettings ws = shopCar.getSettings();
        // Required both for the injected id script and for calls into the invokeAndroids bridge.
        ws.setJavaScriptEnabled(true);
        ws.setAppCacheEnabled(true);
        // If any of these calls throws, the rest of the block is skipped, but client and bridge
        // setup below still runs.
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

        webViewClientDemo = new WebViewClientDemo();
        webViewChromeClientDemo = new WebViewChromeClientDemo();

        // The name must match window.invokeAndroids in getGoodsItemIds, or the script cannot reach
        // getGoodsId.
        shopCar.addJavascriptInterface(new ShopCarJSInterface(), "invokeAndroids");
        shopCar.setWebViewClient(webViewClientDemo);
        shopCar.setWebChromeClient(webViewChromeClientDemo);

        ViewHelper.baichuanOpenUrl(getActivity(), SHOP_CAR_H5, shopCar, webViewClientDemo,
                webViewChromeClientDemo, true);

    }


    @OnClick({R.id.close, R.id.back, R.id.bomContainer})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back and close are visible only while the WebView has history, as
                // checkWebViewBackStatus sets.
                shopCar.goBack();
                break;
            case R.id.close:
                // Reopens the cart home. Once it finishes, the back history is dropped and the
                // back and close controls hide again.
                clearHistory = true;
                ViewHelper.baichuanOpenUrl(getActivity(), SHOP_CAR_H5, shopCar, webViewClientDemo,
                        webViewChromeClientDemo, true);
                break;
            case R.id.bomContainer:
                //查找优惠券: the search opens once the script hands over the cart's current ids
                findCoupon = true;
                // If the page has no matching items, the script still calls getGoodsId with an
                // empty string, and the search opens with it.
                loadFindItemIdJs(shopCar);
                break;
        }
    }

    /**
     * Depends on history, which a close clears once the reloaded page finishes.
     */
    public boolean isOnShopCarHome() {
        return !shopCar.canGoBack();
    }

    public void goPrevious() {
        shopCar.goBack();
    }

    /**
     * The four controls always change together: all shown when history exists, all gone otherwise.
     */
    private void checkWebViewBackStatus() {
        if (shopCar.canGoBack()) {
            back.setVisibility(View.VISIBLE);
            backIv.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);
            closeIv.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.GONE);
            backIv.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
            closeIv.setVisibility(View.GONE);
        }
    }

    private void checkFindCouponStatus(String url) {
        showFindCoupon = url.contains(SHOP_CAR_H5);
        if (showFindCoupon) {
            // On the cart page the button shows only if the switch string contains "2" or "3":
            // "13" shows it, "1" hides it.
            if (GlobalData.shoppingCartSwitch.contains("2") || GlobalData.shoppingCartSwitch.contains("3")) {
                bomContainer.setVisibility(View.VISIBLE);
                playAnimation();
            } else {
                bomContainer.setVisibility(View.GONE);
            }
        } else {
            bomContainer.setVisibility(View.GONE);
        }
    }

    private void playAnimation() {
        finger.setImageResource(R.drawable.animation_find_coupon);
        // The cast needs the drawable resource to be an animation list.
        AnimationDrawable anim = (AnimationDrawable) finger.getDrawable();
        if (!anim.isRunning()) {
            anim.start();
        }
    }

    /**
     * For each element with class item-img, takes its first child's href, keeps the text after the
     * first "i" up to the next ".", and appends it with a comma. Example: hrefs "i123.htm" and
     * "i456.htm" give "123,456,", which is passed to the bridge.
     */
    protected String getGoodsItemIds = "var itemIds = ''; var arrlist = document.querySelectorAll(\".item-img\");" +
            "for(var i = 0;i < arrlist.length;i++){itemIds = itemIds + arrlist[i].firstElementChild.getAttribute(\"href\")" +
            ".split(\"i\")[1].split(\".\")[0] + \",\" }; window.invokeAndroids.getGoodsId(itemIds)";

    protected void loadFindItemIdJs(WebView webView) {
        // Wraps the script in an immediately invoked function and runs it on the current page
        // through a javascript: URL.
        webView.loadUrl("javascript:(function() { " + getGoodsItemIds + "})()");
    }


    private class WebViewClientDemo extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            MyLog.print("shouldOverrideUrlLoading===", url);
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Order matters: history is cleared before checkWebViewBackStatus so the controls hide
            // after a close, and the id script runs last; it refreshes itemIds but opens the
            // search only if findCoupon is set.
            super.onPageFinished(webView, url);
            checkFindCouponStatus(url);
            if (clearHistory) {
                // Reset on the first page that finishes after close, whichever page that is.
                clearHistory = false;
                webView.clearHistory();
            }
            checkWebViewBackStatus();
            if (url.contains(SHOP_CAR_H5)) {
                loadFindItemIdJs(webView);
            }
        }
    }

    /**
     * Every JavaScript dialog callback defers to the default handling, and titles are ignored.
     */
    private class WebViewChromeClientDemo extends WebChromeClient {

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

        @Override
        public void onReceivedTitle(WebView view, String title) {

        }
    }


    public class ShopCarJSInterface {

        /**
         * Called from JavaScript on a WebView thread, not the main thread. The string keeps its
         * trailing comma. After a tap on the find-coupon button, the search opens with these ids
         * on the main thread.
         */
        @JavascriptInterface
        public void getGoodsId(String ids) {
            itemIds = ids;
            // Checked and cleared together, so one tap opens one search even though the script
            // also runs after every cart load; posting to shopCar moves the start onto the main
            // thread.
            if (findCoupon) {
                findCoupon = false;
                shopCar.post(new Runnable() {
                    @Override
                    public void run() {
                        // The ids and activity are read when the Runnable runs, not when it is
                        // posted.
                        CarSearchCouponActivity.starSelf(itemIds, getActivity());
                    }
                });
            }
        }
    }

}
