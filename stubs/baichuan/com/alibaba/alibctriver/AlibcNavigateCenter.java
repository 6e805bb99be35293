// Stand-in for Alibaba Baichuan's AlibcNavigateCenter: the hook through which the app may open a
// URL itself. No Baichuan page runs here, so nothing calls it.
package com.alibaba.alibctriver;

import android.content.Context;

public class AlibcNavigateCenter {
    public interface IUrlNavigate {
        boolean openUrl(Context context, String url);
    }
}
