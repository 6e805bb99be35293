/*
 * Collects static helpers that open the app's screens. Almost all build an ARouter request from a
 * path string, attach extras under fixed keys and call navigation. The path and each extra key
 * must match what the target page registers and reads, so renaming only one side breaks the
 * hand-off without a compile error. Only startIntentFastLoginActivity bypasses the router, using a
 * plain explicit Intent on the given Activity. The methods hold no state and may be called in any
 * order.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.cyteza.mycoupon.ui.activity.login.fast_login.FastLoginActivity;
import cn.cyteza.mycoupon.ui.bean.LianlianInfoBean;
import cn.cyteza.mycoupon.ui.bean.LianlianShopBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.http.CityResultBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class IntentTools {

    //跳转到首页页面
    public static void startIntentMainActivity(Context context) {
        // CLEAR_TOP with SINGLE_TOP brings an existing main page back to the top and finishes the
        // pages above it, rather than stacking a second copy; the caller's context is used for the
        // launch.
        ARouter.getInstance()
                .build("/main/MainPage")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    /**
     * Unlike the overload above, this one sets no flags, so the main page is started as a normal
     * new entry and gets the bundle's entries as its extras.
     */
    public static void startIntentMainActivity(Context context,Bundle bundle) {
        ARouter.getInstance()
                .build("/main/MainPage")
                .with(bundle)
                .navigation(context);
    }

    //打开淘宝首页页面
    public static void startIntentTaobaoMainActivity(){
        // From here on navigation() is called without a context, so these routes are started
        // without the caller's Activity being passed in; only the two main-page methods pass one.
        ARouter.getInstance()
                .build("/main/TaobaoMainPage")
                .navigation();
    }

    //打开商品详情页面
    public static void startIntentCouponDetailActivity(int id) {
        // The id is sent as an int extra named id, and the detail page must read it under that
        // key.
        ARouter.getInstance()
                .build("/common/CouponDetailPage")
                .withInt("id",id)
                .navigation();
    }

    //跳转到手机登录页面
    public static void startIntentPhoneLoginActivity(){
        ARouter.getInstance().build("/login/PhoneLoginPage")
                .navigation();
    }

    //跳转到设置页面
    public static void startIntentSettingActivity(){
        ARouter.getInstance().build("/user/SettingPage")
                .navigation();
    }

    //跳转到WEBVIEW页面
    public static void startIntentWebviewActivity(WebParamBean bean){
        // withSerializable only accepts Serializable values, so WebParamBean has to stay
        // Serializable for this call to compile.
        ARouter.getInstance().build("/common/WebviewPage")
                .withSerializable("webParamBean",bean)
                .navigation();
    }

    //跳转到搜索页面
    public static void startIntentSearchActivity(boolean isNeedCoupon){
        // All three search overloads send the same three keys and differ only in which one comes
        // from the caller; the others default to an empty searchValue, isNeedCoupon false and
        // currentIndex 2.
        ARouter.getInstance().build("/home/SearchPage")
                .withString("searchValue","")
                .withBoolean("isNeedCoupon",isNeedCoupon)
                .withInt("currentIndex",2)
                .navigation();
    }

    /**
     * For example, passing abc sends searchValue abc, isNeedCoupon false and currentIndex 2.
     */
    public static void startIntentSearchActivity(String searchValue){
        ARouter.getInstance().build("/home/SearchPage")
                .withString("searchValue",searchValue)
                .withBoolean("isNeedCoupon",false)
                .withInt("currentIndex",2)
                .navigation();
    }

    /**
     * Only the starting index varies here; passing 0 sends currentIndex 0 with an empty
     * searchValue and isNeedCoupon false.
     */
    public static void startIntentSearchActivity(int currentIndex){
        ARouter.getInstance().build("/home/SearchPage")
                .withString("searchValue","")
                .withBoolean("isNeedCoupon",false)
                .withInt("currentIndex",currentIndex)
                .navigation();
    }

    //跳转到优惠选择城市页面
    public static void startIntentDiscountCityActivity(CityResultBean bean){
        // Both city pages read their bean under the same key, cityResultBean, but are reached by
        // different paths.
        ARouter.getInstance().build("/discount/CityPage")
                .withSerializable("cityResultBean",bean)
                .navigation();
    }

    //跳转到联联选择城市页面
    public static void startIntentLianlianCityActivity(CityResultBean bean){
        ARouter.getInstance().build("/lianlian/CityPage")
                .withSerializable("cityResultBean",bean)
                .navigation();
    }

    //跳转到核销券码页面
    public static void startIntentOfflineCouponActivity(int id){
        ARouter.getInstance().build("/order/OfflineCouponPage")
                .withInt("id",id)
                .navigation();
    }

    //跳转到绑定手机号码页面
    public static void startIntentBindPhoneActivity(
            int fromPlatform,
            String openId,
            String nickName,
            String headerIcon){
        // Carries the third-party login details to the bind-phone page; null strings are passed on
        // as extras without any check here.
        ARouter
                .getInstance()
                .build("/login/BindPhonePage")
                .withInt("fromPlatform",fromPlatform)
                .withString("openId",openId)
                .withString("nickName",nickName)
                .withString("headerIcon",headerIcon)
                .navigation();
    }

    //跳转到消息中心页面
    public static void startIntentMessageActivity(){
        ARouter
                .getInstance()
                .build("/user/MessagePage")
                .navigation();
    }

    //跳转到优惠列表页面
    public static void startIntentDiscountListActivity(String cidOneLevel,String shopId){
        ARouter
                .getInstance()
                .build("/discount/DiscountListPage")
                .withString("cidOneLevel",cidOneLevel)
                .withString("shopId",shopId)
                .navigation();
    }

    //跳转到优惠列表页面（只带商家）
    public static void startIntentDiscountListActivity(String shopId){
        // This overload leaves out cidOneLevel entirely, so the list page sees that key as absent
        // rather than empty.
        ARouter
                .getInstance()
                .build("/discount/DiscountListPage")
                .withString("shopId",shopId)
                .navigation();
    }

    //跳转到订单页面
    public static void startIntentOrderActivity(int index){
        // index is passed through unchecked; any range limit is left to the order page.
        ARouter.getInstance().build("/order/OrderPage")
                .withInt("index",index)
                .navigation();
    }

    //跳转到淘宝订单页面
    public static void startIntentTaobaoOrderActivity(){
        ARouter.getInstance().build("/order/TaobaoOrderActivity")
                .navigation();
    }

    //跳转到激活VIP页面
    public static void startIntentActivateVipActivity(){
        ARouter.getInstance().build("/user/ActivateVipPage")
                .navigation();
    }

    //跳转到我的权益页面
    public static void startIntentMyRightsActivity(){
        ARouter.getInstance().build("/user/MyRightsActivity")
                .navigation();
    }

    //跳转到注销账号页面
    public static void startIntentDelAccountActivity(){
        ARouter.getInstance().build("/user/DelAccountPage")
                .navigation();
    }

    //跳转到注销结果页面
    public static void startIntentDelResultActivity(){
        ARouter.getInstance().build("/user/DelResultPage")
                .navigation();
    }

    //跳转到分享优惠券页面
    public static void startIntentShareCouponActivity() {
        ARouter.getInstance().build("/common/ShareCouponPage")
                .navigation();
    }

    //跳转到快速登录页面
    public static void startIntentFastLoginActivity(Activity activity){
        // The fast login page is started with an explicit Intent on the given Activity instead of
        // a route, so this needs a live Activity rather than any Context.
        Intent intent = new Intent();
        intent.setClass(activity, FastLoginActivity.class);
        activity.startActivity(intent);
        // Called straight after startActivity, passing 0 for both animations turns off the enter
        // and exit transition for this switch.
        activity.overridePendingTransition(0,0);
    }

    //跳转到联联商品详情页面
    public static void startIntentLianlianDeatilActivity(int productId) {
        ARouter.getInstance().build("/lianlian/LianlianDeatilPage")
                .withInt("productId",productId)
                .navigation();
    }

    //跳转到联联支付页面
    public static void startIntentLianlianPayActivity(LianlianShopBean shop) {
        ARouter.getInstance().build("/lianlian/LianlianPayPage")
                .withSerializable("lianlianShopBean",shop)
                .navigation();
    }

    //跳转到联联商铺页面
    public static void startIntentLianlianShopActivity(LianlianInfoBean lianlianShopBean) {
        // The key is lianlianInfoBean even though the parameter is named lianlianShopBean; the
        // shop page reads it by the key.
        ARouter.getInstance().build("/lianlian/ShopPage")
                .withSerializable("lianlianInfoBean",lianlianShopBean)
                .navigation();
    }

}
