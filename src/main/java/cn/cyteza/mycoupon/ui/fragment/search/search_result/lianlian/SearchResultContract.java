/*
 * Declares the two sides of this search-result screen. The view shows pages of list items,
 * load-more states and an empty layout. The presenter runs a paged search and feeds each result
 * back through these view callbacks. isRecommend marks pages that belong to the fallback
 * recommendation list.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_result.lianlian;

import cn.cyteza.mycoupon.ui.bean.LianlianListBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

import java.util.List;

public class SearchResultContract {

    interface View extends BaseView {

        MultipleStatusView getStatusView();

        void refreshData(List<LianlianListBean.ListDTO> listDTOS, boolean isRecommend);

        void startLoadMore();

        void noMoreData();

        void finishLoadMore();

        /** A later page failed: its number is given back, and the footer offers a retry. */
        void loadMoreFail();

        android.view.View getEmptyLayout();

    }

    interface Presenter extends BasePresenter<View> {

        void startSearch(String param, int pageNo, LifecycleProvider lifecycleProvider, boolean isRecommend);

    }

}
