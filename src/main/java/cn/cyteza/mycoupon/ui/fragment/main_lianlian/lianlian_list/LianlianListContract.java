/*
 * Declares both halves of the paged list screen. The view exposes its status panel, its list and
 * its load-more footer controls, and the presenter fetches one page by category and page number
 * and then drives those view calls from the response.
 */
package cn.cyteza.mycoupon.ui.fragment.main_lianlian.lianlian_list;

import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.bean.LianlianListBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

import java.util.List;

public class LianlianListContract {
    interface View extends BaseView {
        public MultipleStatusView getMultipleStatusView();

        public RecyclerView getRecyclerView();

        public void startLoadMore();

        public void noMoreData();

        public void finishLoadMore();

        /** A later page failed: its number is given back, and the footer offers a retry. */
        public void loadMoreFail();

        public void scrollToTop();

        public void refreshData(List<LianlianListBean.ListDTO> list);
    }

    interface Presenter extends BasePresenter<LianlianListContract.View> {
        /**
         * page counts from 1. Page 1 decides the status panel's error or empty state, while later
         * pages only affect the footer.
         */
        public void refreshList(int categaryId, int page, int pageSize, LifecycleProvider lifecycleProvider);
    }
}
