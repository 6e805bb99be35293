/*
 * Link hook for the Alibaba SDK: URLs containing "share/home" or "word/explain" open in the app's
 * own web view and return true, and any other URL returns false without being handled here.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.content.Context;

import cn.cyteza.mycoupon.ui.bean.WebParamBean;

import com.alibaba.alibctriver.AlibcNavigateCenter;

public class AliShareImpl implements AlibcNavigateCenter.IUrlNavigate {

    @Override
    public boolean openUrl(Context context, String url) {
        if (url.contains("share/home") ||
                    url.contains("word/explain")) {
            IntentTools.startIntentWebviewActivity(new WebParamBean(url));
            return true;
        }
        return false;
    }
}
