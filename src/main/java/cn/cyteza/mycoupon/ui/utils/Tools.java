/*
 * Static helpers built around the app-wide CacheUtil store and Android intents. Login state lives
 * under one cache key: getLoginResult reads it, getToken derives the token from it, logout clears
 * it and posts LoginStatuBean(false) on EventBus, and ThirdLoginUtils writes it. Other keys hold
 * two separately saved cities, the last coordinates and a home-menu flag. The remaining helpers
 * build the request-signing string, format values, measure list scroll, and launch the dialer, the
 * settings screen, map apps, Taobao and the customer-service chat. Several of them take the
 * foreground activity from ActivityStackManager.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.haohaohu.cachemanage.CacheUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.LocationCityBean;
import cn.cyteza.mycoupon.ui.bean.LocationTudeBean;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.udesk.UdeskSDKManager;

/**
 * 登录状态, 保存的城市和经纬度, 签名, 格式化及跳转等工具方法
 */
public class Tools {
    /**
     * Must match the literal key that ThirdLoginUtils writes after a successful login.
     */
    private static final String CACHE_USER_LOGIN_RESULT = "CACHE_USER_LOGIN_RESULT";
    private static final String CACHE_DISCOUNT_LOCATION_CITY = "CACHE_DISCOUNT_LOCATION_CITY";
    private static final String CACHE_LIANLIAN_LOCATION_CITY = "CACHE_LIANLIAN_LOCATION_CITY";
    private static final String CACHE_LOCATION_TUDE = "CACHE_LOCATION_TUDE";
    private static final String CACHE_HOME_MENU_CLICK = "CACHE_HOME_MENU_CLICK";

    /**
     * 登录信息, 未登录为 null
     */
    public static LoginResultBean getLoginResult() {
        return CacheUtil.get(CACHE_USER_LOGIN_RESULT, LoginResultBean.class);
    }

    /**
     * 登录 token, 未登录为 ""
     */
    public static String getToken() {
        LoginResultBean bean = getLoginResult();
        // Callers can use the result without a null check, and an empty string means nobody is
        // logged in.
        return bean == null || bean.getToken() == null ? "" : bean.getToken();
    }

    /**
     * 退出登录: 清除登录信息并通知各页面刷新
     */
    public static void logout() {
        CacheUtil.clear(CACHE_USER_LOGIN_RESULT);
        // The cache is cleared before the event is posted, so subscribers that call getLoginResult
        // already see null.
        EventBus.getDefault().post(new LoginStatuBean(false));
    }

    /**
     * 渠道名(清单 meta-data UMENG_CHANNEL)
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // The value is read with get rather than getString, so a numeric meta-data value also
            // works, and String.valueOf turns it into text. A missing key, missing meta-data or
            // failed lookup all fall back to "official".
            if (metaData != null && metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "official";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string if the app's own package cannot be looked up.
            return "";
        }
    }

    public static LocationCityBean getDiscountLocationCity() {
        return CacheUtil.get(CACHE_DISCOUNT_LOCATION_CITY, LocationCityBean.class);
    }

    public static void saveDiscountLocationCity(LocationCityBean bean) {
        CacheUtil.put(CACHE_DISCOUNT_LOCATION_CITY, bean);
    }

    public static LocationCityBean getLianlianLocationCity() {
        return CacheUtil.get(CACHE_LIANLIAN_LOCATION_CITY, LocationCityBean.class);
    }

    public static void saveLianlianLocationCity(LocationCityBean bean) {
        CacheUtil.put(CACHE_LIANLIAN_LOCATION_CITY, bean);
    }

    /**
     * 保存的经纬度, 还未定位时为 (0, 0)
     */
    public static LocationTudeBean getLocationTude() {
        LocationTudeBean bean = CacheUtil.get(CACHE_LOCATION_TUDE, LocationTudeBean.class);
        // A missing entry yields a new (0, 0) bean on each call, and that bean is not saved.
        return bean == null ? new LocationTudeBean(0, 0) : bean;
    }

    public static void saveLocationTude(LocationTudeBean bean) {
        CacheUtil.put(CACHE_LOCATION_TUDE, bean);
    }

    public static void saveHomeMenuClick() {
        CacheUtil.put(CACHE_HOME_MENU_CLICK, true);
    }

    /**
     * 签名: 向参数加入 timestamp(秒) 和 token, 返回按参数名排序的 key=value&key=value, 其 MD5 即 sign
     */
    public static String sort(JSONObject params) {
        try {
            // This changes the caller's JSONObject, so timestamp and token stay in it afterwards
            // and are sent along with the other parameters.
            params.put("timestamp", System.currentTimeMillis() / 1000);
            params.put("token", getToken());
        } catch (JSONException e) {
            // put throws only for a null name or a non-finite number, and neither can happen here,
            // so the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        List<String> keys = new ArrayList<>();
        Iterator<String> iterator = params.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        // Keys sort by String order. For example, {b:2, a:1} gives "a=1&b=2&timestamp=T&token="
        // for a guest, where T is the current epoch second.
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Values are written with their toString, so nested objects appear as JSON text and
            // JSONObject.NULL appears as "null".
            builder.append(key).append('=').append(params.opt(key));
        }
        return builder.toString();
    }

    /**
     * 客服
     */
    public static void startService() {
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        // With no foreground activity, nothing happens.
        if (activity == null) {
            return;
        }
        String token = getToken();
        // Only a logged-in user is identified to the chat SDK, with the token used as both the
        // user id and sdk_token; guests enter the chat without user info.
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> info = new HashMap<>();
            info.put("sdk_token", token);
            UdeskSDKManager.getInstance().setUserInfo(activity, token, info);
        }
        UdeskSDKManager.getInstance().entryChat(activity);
    }

    public static void umengEvent(String eventId) {
        MobclickAgent.onEvent(ActivityStackManager.getInstance().getCurrentActivity(), eventId);
    }

    public static void umengEvent(String eventId, String label) {
        MobclickAgent.onEvent(ActivityStackManager.getInstance().getCurrentActivity(), eventId, label);
    }

    /**
     * 第一项滑出的比例 0..1, 用于标题栏透明度
     */
    public static float getScollY(LinearLayoutManager layoutManager) {
        // When nothing is visible, the first position is NO_POSITION, findViewByPosition returns
        // null and the result is 0.
        View first = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        if (first == null || first.getHeight() == 0) {
            return 0;
        }
        // For example, a first item 120 px tall whose top is at -30 gives 30 / 120 = 0.25. A
        // positive top, such as from padding, clamps to 0, and a fully scrolled-off item clamps to
        // 1.
        return Math.min(1f, Math.max(0f, -first.getTop() / (float) first.getHeight()));
    }

    /**
     * 淘宝图片地址可能省略协议(//img...), 补全为 https
     */
    public static String getTaobaoImageUrl(String url) {
        // A null url is returned as null, and urls that already have a scheme are returned
        // unchanged.
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }

    /**
     * 金额保留两位小数, 去掉末尾的 0
     */
    public static String formatMoneyString(Double money) {
        // DecimalFormat rounds half-even to at most two decimals and uses the default locale's
        // separator. For example, 12.50 gives "12.5", 3.0 gives "3" and null gives "0".
        return new DecimalFormat("0.##").format(money == null ? 0 : money);
    }

    /**
     * value 除以 divisor 的结果(如店铺评分 45 / 10 = 4.5)
     */
    public static String dateProcessing(String value, int divisor) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        // The quotient must be an exact decimal, because divide without a scale throws for results
        // like 10 / 3, and a divisor of 0 or a non-numeric value also throws. For example, "45"
        // and 10 give "4.5", and "40" and 10 give "4".
        return new BigDecimal(value).divide(new BigDecimal(divisor)).stripTrailingZeros().toPlainString();
    }

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // NEW_TASK lets a context that is not an activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 随机的隐藏中间四位的手机号(滚动公告用)
     */
    public static String getTel() {
        String[] prefixes = {"130", "135", "138", "150", "155", "158", "177", "180", "186", "189"};
        Random random = new Random();
        // %04d pads the random suffix, so 7 becomes "138****0007".
        return prefixes[random.nextInt(prefixes.length)] + "****" + String.format("%04d", random.nextInt(10000));
    }

    public static void goGPSIntentSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Returns true if the package manager finds the package and false on
            // NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void intentGaodeMap(Context context, String address) {
        // The address is URL-encoded so that spaces or "&" cannot break the query. If the map app
        // is missing, startUri ignores the failure and nothing opens.
        startUri(context, "androidamap://keywordNavi?sourceApplication=" + context.getPackageName()
                + "&keyword=" + Uri.encode(address) + "&style=2");
    }

    public static void intentBaiduMap(Context context, String address) {
        startUri(context, "baidumap://map/geocoder?src=" + context.getPackageName() + "&address=" + Uri.encode(address));
    }

    /**
     * 把角标放到按钮的右上角
     */
    public static void setPointLoactin(Context context, final View anchor, final View point) {
        // Deferring with post lets the anchor and point be laid out first, so their sizes and
        // positions are known. getX and getY are relative to each view's parent, so the two views
        // need the same parent for the placement to line up.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                point.setX(anchor.getX() + anchor.getWidth() - point.getWidth());
                // The point's right edge lines up with the anchor's right edge, and its vertical
                // center sits on the anchor's top edge.
                point.setY(anchor.getY() - point.getHeight() / 2f);
            }
        });
    }

    /**
     * 打开淘宝商品/领券链接: 装了淘宝用淘宝打开, 否则用浏览器
     */
    public static void startTaobaoDetail(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Adds https: to protocol-less links, the same way getTaobaoImageUrl does.
        String link = url.startsWith("//") ? "https:" + url : url;
        if (isAvilible(activity, "com.taobao.taobao")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.replaceFirst("^https?://", "taobao://")));
            intent.setPackage("com.taobao.taobao");
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        // Reached when Taobao is not installed or cannot handle the intent; the https form of the
        // link opens in the in-app web page.
        IntentTools.startIntentWebviewActivity(new WebParamBean(link));
    }

    private static void startUri(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
