/*
 * Defines how the coupon grid screen and its presenter talk to each other. The presenter fetches a
 * page by material id, page number and page size. It then drives the view through refreshData and
 * the load-more signals finishLoadMore or noMoreData, and shows failures on the status view the
 * view hands out.
 */
package cn.cyteza.mycoupon.ui.fragment.main_taobao.taobao_list;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

import java.util.List;

public class TaobaoListContract {
    interface View extends BaseView {
        MultipleStatusView getMultipleStatusView();

        RecyclerView getRecyclerView();

        GridLayoutManager getGridLayoutManager();

        void refreshData(List<CouponBean> data);

        void finishLoadMore();

        void startLoadMore();

        void noMoreData();

        void scrollToTop();
    }

    interface Presenter extends BasePresenter<TaobaoListContract.View> {
        void refreshList(int materialId,int pageNo,int pageSize, LifecycleProvider lifecycleProvider);
    }
}
