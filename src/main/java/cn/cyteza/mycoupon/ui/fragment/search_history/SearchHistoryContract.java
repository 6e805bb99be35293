/*
 * Empty view and presenter roles for the search history screen.
 */
package cn.cyteza.mycoupon.ui.fragment.search_history;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

/**
 * 搜索历史fragment
 */
public class SearchHistoryContract{

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
