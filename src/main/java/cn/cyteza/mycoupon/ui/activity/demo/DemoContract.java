/*
 * Empty view and presenter contracts for the demo screen.
 */
package cn.cyteza.mycoupon.ui.activity.demo;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class DemoContract {

    interface Presenter extends BasePresenter<View> {
    }


    interface View extends BaseView {
    }

}
