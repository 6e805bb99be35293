/*
 * Declares empty view and presenter contracts for search history, adding nothing beyond BaseView
 * and BasePresenter.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_history;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

public class SearchHistoryContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
