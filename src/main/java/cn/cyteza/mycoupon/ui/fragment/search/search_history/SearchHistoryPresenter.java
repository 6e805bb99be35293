/*
 * Adds no behaviour of its own; all of it comes from BasePresenterImpl.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_history;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;

public class SearchHistoryPresenter extends BasePresenterImpl<SearchHistoryContract.View> implements SearchHistoryContract.Presenter {
}
