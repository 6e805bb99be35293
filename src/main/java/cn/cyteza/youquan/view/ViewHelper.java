/*
 * Static helpers shared by the screens: they start activities with extras under the four shared
 * key constants, gate navigation on a non-empty user id, route JumpModel clicks to special-sale,
 * web, coupon and login screens, record analytics events, build dimmed dialogs and keep
 * once-per-day flags in preferences. Both checkLogin overloads open a login screen and return
 * true, so callers go on only when they get false. Every web page opened here goes through
 * openWeb, which packs the address and title into a Bundle for FLWebActivity.
 */
package cn.cyteza.youquan.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.cyteza.mycoupon.ui.APPApplication;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.biz.SharePrefData;
import cn.cyteza.youquan.listener.OnFinishListener;
import cn.cyteza.youquan.model.UserLoginHelper;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.FLWebActivity;
import cn.cyteza.youquan.ui.LoginActivity;
import cn.cyteza.youquan.ui.QuanTwoOneWebActivity;
import cn.cyteza.youquan.ui.ToastUtils;
import cn.cyteza.youquan.ui.coupon.MyQuanNewActivity;
import cn.cyteza.youquan.ui.main.SpecialSaleActivity;
import cn.cyteza.youquan.ui.welcome.SplashNewActivity;
import cn.cyteza.youquan.utils.AppUtils;
import cn.cyteza.youquan.utils.MyLog;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 界面跳转、登录检查、统计与对话框等公共方法
 */
public class ViewHelper {
    /** int 类型的附加数据 */
    public static final String IDTYPE = "idtype";
    /** 字符串类型的附加数据 */
    public static final String STRTYPE = "strtype";
    /** 对象类型的附加数据 */
    public static final String OBJTYPE = "objtype";
    /** Bundle 类型的附加数据 */
    public static final String BUNDLESTR = "bundlestr";

    /** 用户 id 在网页地址里的占位符 */
    private static final String USER_ID_HOLDER = "{userId}";

    //友盟统计标签
    public static void onTagClick(String tag) {
        // The tag itself is the event id; it is also written to the debug log.
        MobclickAgent.onEvent(APPApplication.getInstance(), tag);
        MyLog.print("onTagClick", tag);
    }

    //友盟商品标签
    public static void onTagItem(String productId) {
        // Every product shares the event id "goods"; the product id goes in as the event label.
        MobclickAgent.onEvent(APPApplication.getInstance(), "goods", productId);
    }

    public static void startsActivity(Context context, Class<?> clz) {
        context.startActivity(new Intent(context, clz));
    }

    public static void startsActivity(Context context, String str, Class<?> clz) {
        Intent intent = new Intent(context, clz);
        intent.putExtra(STRTYPE, str);
        context.startActivity(intent);
    }

    public static void startsActivity(Context context, String str, int id, Class<?> clz) {
        Intent intent = new Intent(context, clz);
        intent.putExtra(STRTYPE, str);
        intent.putExtra(IDTYPE, id);
        context.startActivity(intent);
    }

    //对象放在 Bundle 里传递
    public static void startsActivity(Context context, Serializable obj, Class<?> clz) {
        // The object is nested: the receiver must take the Bundle under BUNDLESTR, then the
        // Serializable under OBJTYPE inside it, not OBJTYPE on the intent itself.
        Bundle bundle = new Bundle();
        bundle.putSerializable(OBJTYPE, obj);
        Intent intent = new Intent(context, clz);
        intent.putExtra(BUNDLESTR, bundle);
        context.startActivity(intent);
    }

    public static void startsActivity(Context context, OnFinishListener listener, Class<?> clz) {
        Intent intent = new Intent(context, clz);
        // Here OBJTYPE sits directly on the intent; the cast throws ClassCastException unless the
        // listener object also implements Parcelable.
        intent.putExtra(OBJTYPE, (Parcelable) listener);
        context.startActivity(intent);
    }

    //清掉目标界面之上的界面
    public static void startsClearActivity(Context context, Class<?> clz) {
        Intent intent = new Intent(context, clz);
        // CLEAR_TOP finishes the activities above an existing instance of clz, and SINGLE_TOP lets
        // that instance receive the intent in onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 未登录时打开登录页并返回 true；登录后不回传跳转
     */
    public static boolean checkLogin(Context context) {
        // Login state is judged only by whether the stored user id is null or empty.
        if (TextUtils.isEmpty(UserLoginHelper.getUserId())) {
            startsActivity(context, LoginActivity.class);
            return true;
        }
        return false;
    }

    /**
     * 未登录时打开登录页并返回 true；登录后以 pos 发出 EventModel，由 BaseActivity.dealEvent 继续跳转
     */
    public static boolean checkLogin(Context context, int pos) {
        if (TextUtils.isEmpty(UserLoginHelper.getUserId())) {
            LoginActivity.startSelf(context, pos);
            return true;
        }
        return false;
    }

    /**
     * 落地页：地址需要用户 id 时先登录
     */
    public static void checkUrlToLogin(Context context, int pos, String url, String title) {
        if (TextUtils.isEmpty(url)) return;
        // Urls without the {userId} placeholder open at once; with it, a logged-out user is sent
        // to LoginActivity with pos and the page is not opened on this call.
        if (url.contains(USER_ID_HOLDER) && checkLogin(context, pos)) return;
        openWeb(context, url, title);
    }

    /**
     * 广告、海报和网页里的点击（clickToJump 位置 0）按 type 跳转
     */
    public static void skipClick(Context context, JumpModel model) {
        if (model == null) return;
        // Null becomes "" so the cases and the startsWith test below never see null.
        String idOrUrl = model.getIdOrUrl() == null ? "" : model.getIdOrUrl();
        switch (model.getType()) {
            case 121://关键字专场 关键字|专场id|标题
                // The whole idOrUrl string is passed on; cases 121, 122 and 123 differ only in the
                // mode constant.
                SpecialSaleActivity.startSelf(context, idOrUrl, SpecialSaleActivity.KEY_WORD);
                break;
            case 122://专场 专场id|标题
                SpecialSaleActivity.startSelf(context, idOrUrl, SpecialSaleActivity.ITEM_ID);
                break;
            case 123://分类专场 分类id|标题
                SpecialSaleActivity.startSelf(context, idOrUrl, SpecialSaleActivity.CATEGORY_ID);
                break;
            case 125://券币商城（登录后打开券币任务页），或登录后回到的网页
                // An empty idOrUrl means the coupon-market task page, which needs login; when
                // logged in, its query carries the current user id, the token and type=1.
                if (TextUtils.isEmpty(idOrUrl)) {
                    if (!checkLogin(context, LoginActivity.ENTER_COUPON_MARKET)) {
                        openWeb(context, "https://app.shop.example/voucher/taskList?userId=" + UserLoginHelper.getUserId()
                                + "&type=1&token=" + UserLoginHelper.getToken(), "券币商城");
                    }
                } else {
                    // A non-empty idOrUrl opens as given, titled from the model, with no login
                    // check.
                    openWeb(context, idOrUrl, model.getTitle());
                }
                break;
            case 127://我的券
                // 11 is the position handed to LoginActivity when login is needed;
                // MyQuanNewActivity opens only for a user who is already logged in.
                if (!checkLogin(context, 11)) {
                    startsActivity(context, MyQuanNewActivity.class);
                }
                break;
            default:
                // Any other type opens a page only when idOrUrl starts with "http", which also
                // matches "https"; otherwise the click does nothing.
                if (idOrUrl.startsWith("http")) {
                    openWeb(context, idOrUrl, model.getTitle());
                }
                break;
        }
    }

    /**
     * The address and title go under the keys "url" and "pageTitle" of the Bundle handed to
     * FLWebActivity.startSelf.
     */
    private static void openWeb(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("pageTitle", title);
        FLWebActivity.startSelf(context, bundle);
    }

    private static void openMarket(Context context) {
        // A market: link with this app's package name opens its listing in whichever store app
        // handles the intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets a non-Activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app to handle market: links, a toast is shown instead of a crash.
            ToastUtils.showToast(context, "未安装应用市场");
        }
    }

    //给好评
    public static void giveGoodDis(Activity activity) {
        openMarket(activity);
    }

    /**
     * 在页面自己的 WebView 里打开；手机上没有淘宝客户端
     */
    public static void baichuanOpenUrl(Activity activity, String url, WebView webView, WebViewClient webViewClient,
                                       WebChromeClient webChromeClient, boolean isTaobao) {
        // Nothing loads when there is no WebView or the url is empty; a null client argument
        // leaves the WebView's current client in place.
        if (webView == null || TextUtils.isEmpty(url)) return;
        if (webViewClient != null) webView.setWebViewClient(webViewClient);
        if (webChromeClient != null) webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(url);
    }

    public static void baichuanLogout(Activity activity) {
        // The call returns at once; the outcome is not passed back to the caller.
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 领券/购买：在商品网页里打开券地址
     */
    public static void goodsDetailOpenCoupon(Context context, String url, String productId, String title,
                                             String pic, String desc, boolean jump, int type) {
        // The url, product id and type go into a Bundle nested under the intent extra "data", with
        // the keys "couponUrl", "itemId" and "type".
        Bundle bundle = new Bundle();
        bundle.putString("itemId", productId);
        bundle.putString("couponUrl", url);
        bundle.putInt("type", type);
        Intent intent = new Intent(context, QuanTwoOneWebActivity.class);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    public static String replaceUserIdUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) return url;
        String userId = UserLoginHelper.getUserId();
        // Every {userId} occurrence is replaced; with no stored user id it becomes empty, e.g.
        // "a?u={userId}" → "a?u=".
        return url.replace(USER_ID_HOLDER, userId == null ? "" : userId);
    }

    public static String urlAppendVersion(String url) {
        if (TextUtils.isEmpty(url)) return url;
        // The separator depends on whether a query exists: "p" → "p?version=…", "p?a=1" →
        // "p?a=1&version=…".
        return url + (url.contains("?") ? "&" : "?") + "version=" + AppUtils.getAppVersion();
    }

    public static void openCamera(Activity activity) {
        try {
            // Started without asking for a result, so no photo comes back to this activity; the
            // toast covers devices with no camera app.
            activity.startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, "没有可用的相机");
        }
    }

    public static int dipToPixels(Context context, int dip) {
        // Adding 0.5 before truncation rounds to nearest: 5 dip at density 1.5 is 7.5, plus 0.5
        // gives 8.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void formatImageView(ImageView imageView) {
        if (imageView != null) imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public static void scrollToTop(final View view) {
        // Posted to the view's queue, so the scroll runs after work already pending on the UI
        // thread, such as layout.
        if (view != null) view.post(() -> view.scrollTo(0, 0));
    }

    //从下方移入
    public static void aMoveToTop(View view, int length, int duration) {
        // The view starts length pixels below its laid-out place and slides up to it; a negative
        // length slides it down from above.
        TranslateAnimation animation = new TranslateAnimation(0, 0, length, 0);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static Dialog getDialog(Context context) {
        // Defaults to a dim of 0.5, centred with no offset.
        return getDialog(context, 0.5f);
    }

    public static Dialog getDialog(Context context, float dimAmount) {
        return getDialog(context, dimAmount, Gravity.CENTER, 0, 0);
    }

    public static Dialog getDialog(Context context, float dimAmount, int gravity, int x, int y) {
        // Attributes are set before returning, so callers only add content and show it; without a
        // window the dialog keeps the theme's defaults.
        Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            lp.gravity = gravity;
            // x and y are pixel offsets measured from the gravity edge.
            lp.x = x;
            lp.y = y;
            window.setAttributes(lp);
        }
        return dialog;
    }

    private static String today() {
        // The date is formatted in the device's time zone; the locale only fixes how digits are
        // written.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    //今天是否第一次
    public static boolean isJustTodayFist(Context context, String key) {
        // True until saveTodayFist stores today's date under the same key; a missing value or any
        // earlier date counts as first.
        return !today().equals(SharePrefData.getStrFromPref(context, key));
    }

    public static void saveTodayFist(Context context, String key) {
        SharePrefData.saveStrToPref(context, key, today());
    }

    public static boolean isTodayFistLoadUrl(Context context, String url, String key) {
        return SplashNewActivity.isTodayFistLoadUrl(context, url, key);
    }
}
