/*
 * Pairs an empty presenter and view interface for the shop list screen.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian.shop;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class ShopContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
