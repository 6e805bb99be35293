/*
 * Search screen presenter, adding nothing to the base implementation.
 */
package cn.cyteza.mycoupon.ui.activity.search;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;

public class SearchPresenter extends BasePresenterImpl<SearchContract.View> implements SearchContract.Presenter {
}
