/*
 * Pairs the VIP activation view callback with the presenter method that submits an activation
 * code.
 */
package cn.cyteza.mycoupon.ui.activity.activate_vip;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class ActivateVipContract {
    interface View extends BaseView {
        void activateVipSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void activationCode(String code);
    }
}
