/*
 * A presenter for the share screen that only adds the base implementation's behaviour.
 */
package cn.cyteza.mycoupon.ui.activity.webview.share;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;

public class SharePresenter extends BasePresenterImpl<ShareContract.View> implements ShareContract.Presenter {
}
