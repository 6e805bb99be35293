/*
 * Declares the calls between the deletion screen and its presenter: the presenter sends or submits
 * the code, the view starts the countdown.
 */
package cn.cyteza.mycoupon.ui.activity.del_account.del_result;

import android.app.Activity;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class DelResultContract {

    interface Presenter extends BasePresenter<View> {
        void sendCode();
        void startClear(String code, Activity activity);
    }


    interface View extends BaseView {
        void starCountDown();
    }

}
