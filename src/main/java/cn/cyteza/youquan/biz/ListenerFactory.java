/*
 * Adapts a page into an ITaskListener, so request results go straight to that page's doCompelt.
 */
package cn.cyteza.youquan.biz;

import cn.cyteza.youquan.ui.BaseActivity;

/**
 * 请求回调: 交给页面的 doCompelt
 */
public class ListenerFactory {

    public static ITaskListener createListener(final BaseActivity activity) {
        return activity::doCompelt;
    }
}
