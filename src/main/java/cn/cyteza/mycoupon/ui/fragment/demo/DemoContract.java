/*
 * Declares an empty view and presenter pair that adds nothing beyond the base MVP interfaces.
 */
package cn.cyteza.mycoupon.ui.fragment.demo;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class DemoContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<DemoContract.View> {

    }
}
