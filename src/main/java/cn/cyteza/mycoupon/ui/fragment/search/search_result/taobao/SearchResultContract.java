/*
 * Declares the contract between the store-and-coupon search screen and its presenter. The
 * presenter runs a sorted, paged search and hands the whole response to searchResult. The view
 * exposes its status view, refresh layout and coupon list so the presenter can drive them.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_result.taobao;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.bean.http.SearchAppResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xcheng.retrofit.LifecycleProvider;

public class SearchResultContract {

    interface View extends BaseView{

        MultipleStatusView getStatusView();

        SmartRefreshLayout getSmartRefreshLayout();

        void searchResult(SearchAppResultBean mSearchAppResultBean);

        RecyclerView getRecyclerView();

        LinearLayoutManager getLayoutManager();
    }

    interface Presenter extends BasePresenter<View> {

        void startSearch(String some, int index, int pageNo, int pageSize, String sortValue, LifecycleProvider lifecycleProvider);
    }

}
