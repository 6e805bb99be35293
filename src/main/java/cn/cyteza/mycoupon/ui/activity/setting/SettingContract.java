/*
 * MVP contract tying the settings view to its presenter; neither interface adds methods.
 */
package cn.cyteza.mycoupon.ui.activity.setting;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class SettingContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<SettingContract.View> {

    }
}
