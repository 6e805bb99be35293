/*
 * Opens a Taobao affiliate item. The Builder collects the activity and item values, and create
 * copies them into a new instance. toTaobaoDetail routes to the in-app detail screen with the
 * itemId and a guide flag that is true only on the first call ever, tracked through the cache.
 * toTaobaoUrl opens openUrl in the Taobao app when it is installed, or otherwise in the in-app web
 * page.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.app.Activity;

import cn.cyteza.mycoupon.ui.bean.WebParamBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.haohaohu.cachemanage.CacheUtil;

//淘宝客商品的跳转: 商品详情页或淘宝链接
public class TaokeTools {
    /**
     * 详情页的引导只在第一次打开时显示
     */
    private static final String CACHE_TAOBAO_DETAIL_GUIDE = "CACHE_TAOBAO_DETAIL_GUIDE";

    private Activity activity;
    private String itemId;
    private double rate;
    private String pId;
    private String openUrl;

    private TaokeTools(Builder builder) {
        this.activity = builder.activity;
        this.itemId = builder.itemId;
        this.rate = builder.rate;
        this.pId = builder.pId;
        this.openUrl = builder.openUrl;
    }

    public static class Builder {
        private Activity activity;
        private String itemId;
        private double rate;
        private String pId;
        private String openUrl;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setRate(double rate) {
            this.rate = rate;
            return this;
        }

        public Builder setPId(String pId) {
            this.pId = pId;
            return this;
        }

        public Builder setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
            return this;
        }

        /**
         * Values that were never set stay null, or 0 for rate, in the created instance.
         */
        public TaokeTools create() {
            return new TaokeTools(this);
        }
    }

    //打开商品详情页面
    public void toTaobaoDetail() {
        // A missing or false cached value means the guide has not been shown yet. The flag is
        // written before navigating, so every later call passes false.
        Boolean guideShown = CacheUtil.get(CACHE_TAOBAO_DETAIL_GUIDE, Boolean.class);
        boolean isShowBlurGuide = guideShown == null || !guideShown;
        if (isShowBlurGuide) {
            CacheUtil.put(CACHE_TAOBAO_DETAIL_GUIDE, true);
        }
        ARouter.getInstance()
                .build("/common/TaobaoDetailActivity")
                .withString("itemId", itemId)
                .withBoolean("isShowBlurGuide", isShowBlurGuide)
                .navigation(activity);
    }

    //打开淘宝链接: 装了淘宝用淘宝打开, 否则在应用的网页里打开
    public void toTaobaoUrl() {
        // Tools.startTaobaoDetail falls back to the web page by itself if the Taobao app cannot
        // handle the link, so this check only chooses which route starts first.
        if (Tools.isAvilible(activity, "com.taobao.taobao")) {
            Tools.startTaobaoDetail(activity, openUrl);
        } else {
            IntentTools.startIntentWebviewActivity(new WebParamBean(openUrl));
        }
    }
}
