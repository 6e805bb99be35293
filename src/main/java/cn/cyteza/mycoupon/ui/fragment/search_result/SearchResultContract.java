/*
 * Pairs the search result roles: the presenter runs a paged, sortable search and drives the view's
 * status view, while the view takes results and can be told to start a fresh search for a term and
 * index.
 */
package cn.cyteza.mycoupon.ui.fragment.search_result;

import cn.cyteza.mycoupon.ui.bean.http.SearchAppResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.classic.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

public class SearchResultContract {
    interface View extends BaseView {

        MultipleStatusView getStatusView();

        void searchResult(SearchAppResultBean resultBean);

        void startSearch(String value, int index);
    }

    interface Presenter extends BasePresenter<View> {
        void startSearch(String value, int index, int pageNo, int pageSize, String sort, LifecycleProvider lifecycleProvider);
    }
}
