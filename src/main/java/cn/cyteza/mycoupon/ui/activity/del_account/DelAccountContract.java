/*
 * Empty contract that pairs the account deletion screen's view and presenter types.
 */
package cn.cyteza.mycoupon.ui.activity.del_account;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class DelAccountContract {


    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
