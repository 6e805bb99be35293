/*
 * Declares the empty view and presenter interfaces that tie the Taobao order screen to its
 * presenter.
 */
package cn.cyteza.mycoupon.ui.activity.taobao_order;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class TaobaoOrderContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<TaobaoOrderContract.View> {

    }
}
