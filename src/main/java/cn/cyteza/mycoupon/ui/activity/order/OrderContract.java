/*
 * Empty view and presenter interfaces that type the order screen's MVP pairing.
 */
package cn.cyteza.mycoupon.ui.activity.order;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class OrderContract {
    interface View extends BaseView{
    }

    interface Presenter extends BasePresenter<View> {
    }
}
