/*
 * Declares the pay screen's view, which adds nothing to BaseView, and a presenter whose tipDialog
 * takes the activity and the filled order bean.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian.pay;

import android.app.Activity;

import cn.cyteza.mycoupon.ui.bean.LinalianPayBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class LianlianPayContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void tipDialog(Activity activity, LinalianPayBean linalianPayBean);
    }
}
