/*
 * Presenter for the search history screen; it adds nothing to the base presenter.
 */
package cn.cyteza.mycoupon.ui.fragment.search_history;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;

public class SearchHistoryPresenter extends BasePresenterImpl<SearchHistoryContract.View> implements SearchHistoryContract.Presenter {
}
