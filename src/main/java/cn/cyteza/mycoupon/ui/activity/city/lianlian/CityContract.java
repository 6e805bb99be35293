/*
 * Declares empty View and Presenter contracts pairing CityActivity with CityPresenter.
 */
package cn.cyteza.mycoupon.ui.activity.city.lianlian;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class CityContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<CityContract.View> {

    }
}
