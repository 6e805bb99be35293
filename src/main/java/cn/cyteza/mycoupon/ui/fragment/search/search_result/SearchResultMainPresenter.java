/*
 * Presenter of the main search-result screen; it adds nothing to BasePresenterImpl.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_result;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;

public class SearchResultMainPresenter extends BasePresenterImpl<SearchResultMainContract.View> implements SearchResultMainContract.Presenter {
}
