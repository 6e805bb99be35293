/*
 * Empty view and presenter interfaces for the city picker, which makes no presenter calls.
 */
package cn.cyteza.mycoupon.ui.activity.city.discount;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class CityContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
