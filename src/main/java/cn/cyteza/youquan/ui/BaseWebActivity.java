/*
 * Base for WebView screens that open Taobao coupon pages. It keeps JavaScript snippets and injects
 * each one by loading a javascript: URL that wraps the snippet in an immediately invoked function.
 * The scripts call back into the app through a window.invokeAndroids object, using closePop,
 * doGetQuan, couponOk, couponFailure and getGoodsId. Some scripts come from GlobalData, which can
 * also replace the built-in product-hiding script. The lifecycle hooks are empty; doGetMyQuan
 * sends a coupon request through CouponLogic.
 */
package cn.cyteza.youquan.ui;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.logic.CouponLogic;

public class BaseWebActivity extends BaseActivity {

    /**
     * startWith checks URLs against these two prefixes.
     */
    public static final String TAOBAO_CLICK = "https://s.click.taobao.com/";
    public static final String TAOBAO_LAND = "https://uland.taobao.com";

    //弹窗js
    protected String popJs = "var dx='null';dx=setInterval(function(){var varStr = document.body.innerHTML; " +
            "if(varStr.indexOf(\"您已领过了哦\") > 0 || varStr.indexOf(\"领取成功\")> 0){" +
            "if (window.invokeAndroids) { window.invokeAndroids.closePop(); clearInterval(dx);}" +
            " } },2000);";

    //获取优惠券按钮js
    protected String getJs = "document.getElementsByClassName(\"coupons-container js-can\").item(0).onclick=function(){if (window.invokeAndroids) { window.invokeAndroids.doGetQuan(); }}";

    //天猫，淘宝隐藏不想要的商品
    protected String copouBomGoodsJs = "function hideTx(){var as=document.getElementsByTagName('a');for(var i=0;i<as.length;i++){as[i].style.display='none'}}hideTx();setInterval(hideTx,100);";
    //优惠券是否有效
    protected String checkCouponJs = "function couponJs(){ var hacl = document.querySelector(\".coupons-container\").classList.contains(\"coupons-container-no\");" +
            " if(hacl && window.invokeAndroids){   window.invokeAndroids.couponFailure(); } else if(!hacl && window.invokeAndroids){" +
            "window.invokeAndroids.couponOk(); }};couponJs();";
    //找到当前页面所有的itemids
    protected String getGoodsItemIds = "var itemIds; var arr = []; var arrlist = document.querySelectorAll(\".item-img\");for(var i = 0;i < arrlist.length;i++){" +
            "    arr.push(arrlist[i].firstElementChild.getAttribute(\"href\").split(\"i\")[1].split(\".\")[0]);itemIds = itemIds + arrlist[i].firstElementChild.getAttribute(\"href\").split(\"i\")[1].split(\".\")[0] + \" , \" }; window.invokeAndroids.getGoodsId(itemIds)";

    //获取当前商城页面分类itemids
    protected void loadFindItemIdJs(WebView webView){
        // For each .item-img element the script reads its first child's href. It keeps the text
        // between the first and second 'i' and cuts that at the first '.', so '/i123.htm' gives
        // '123'. The ids are joined with ' , ' and passed to getGoodsId.
        webView.loadUrl("javascript:(function() { " + getGoodsItemIds + "})()");
    }
    //检查优惠券是否有效
    protected void loadCheckCouponJs(WebView webView){
        webView.loadUrl("javascript:(function() { " + GlobalData.androidTBCouponCheckJs + "})()");
    }
    //获取优惠券
    protected void loadGetQuanJs(WebView webView){
        // The first element with both classes coupons-container and js-can gets an onclick handler
        // that calls doGetQuan when the bridge exists.
        webView.loadUrl("javascript:(function() { " + getJs + "})()");
    }
    //领取优惠券后弹窗处理
    protected void loadPopQuanJs(WebView webView){
        // Every 2000 ms the script searches the page body for either of two messages. On a match,
        // if the bridge exists, it calls closePop and stops the timer.
        webView.loadUrl("javascript:(function() { " + popJs + "})()");
    }
    //隐藏自定义不想要的商品
    protected void loadHideProductsJs(WebView webView){
        // A non-empty remote script overwrites the field, so later calls keep using it even if
        // GlobalData is cleared.
        if(!TextUtils.isEmpty(GlobalData.android_hide_products)){
            copouBomGoodsJs = GlobalData.android_hide_products;
        }
        if(webView != null){
            webView.loadUrl("javascript:(function() { " + copouBomGoodsJs + "})()");
        }
    }

    /**
     * 让WebView接受第三方Cookies，安卓5.0新特性
     */
    protected void setAcceptThirdPartyCookies(WebView webview){
        if(webview!=null){
            // setAcceptThirdPartyCookies exists only from API 21, so older devices skip it.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webview,true);
            }
        }
    }
    /**
     * 校验优惠券
     */
    protected void checkTBCoupon(WebView webView){
        // Nothing is injected when no check script has been configured.
        if(TextUtils.isEmpty(GlobalData.androidTBCouponCheckJs)){
            return;
        }
        String tbCounponCheckJs = GlobalData.androidTBCouponCheckJs;
        webView.loadUrl("javascript:(function() { "+tbCounponCheckJs+"})()");
    }

    public boolean startWith(String url){
        // Returns true for either Taobao prefix; url must be non-null or startsWith throws.
        return url.startsWith(TAOBAO_CLICK)||url.startsWith(TAOBAO_LAND);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void doGetData(int method) {

    }

    @Override
    public void doCompelt(ResultData result) {

    }

    @Override
    protected int showView() {
        // Returns 0 instead of a layout resource id.
        return 0;
    }


    //领券接口
    protected void doGetMyQuan(String type,String item_id,String coupon_id){
        // The listener ignores the result, so the outcome of the request is not handled here.
        ITaskListener listener = new ITaskListener() {
            @Override
            public void taskFinished(ResultData result) {

            }
        };
        CouponLogic.reqFetchCoupon(type,coupon_id,item_id,listener,null);
    }


}
