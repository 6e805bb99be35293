/*
 * Defines the contract between the discount list screen and its presenter. The view exposes its
 * status view, list and layout manager, and it takes page results and load-more signals. The
 * presenter loads one page for each refreshList call.
 */
package cn.cyteza.mycoupon.ui.fragment.main_home.discount_list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.bean.http.DiscountAllListResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

public class DiscountListContract {

    interface View extends BaseView {

        MultipleStatusView getMultipleStatusView();

        RecyclerView getRecyclerView();

        LinearLayoutManager getLinearLayoutManager();

        void refreshData(DiscountAllListResultBean discountAllListResultBean);

        void finishLoadMore();

        void noMoreData();

        void scrollToTop();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Page numbers start at 1, and the presenter treats page 1 as a fresh list with no cursor.
         */
        void refreshList(String keyword, String banner_id, int pageNo, LifecycleProvider lifecycleProvider);
    }
}
