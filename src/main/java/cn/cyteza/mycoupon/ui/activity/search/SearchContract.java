/*
 * Empty view and presenter interfaces that type the search screen's MVP pairing.
 */
package cn.cyteza.mycoupon.ui.activity.search;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class SearchContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
