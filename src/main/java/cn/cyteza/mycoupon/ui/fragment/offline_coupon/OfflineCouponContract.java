/*
 * Defines how a paged coupon list with pull-to-refresh talks to its presenter. The presenter
 * requests a page by id, passes the items to refreshData, and ends the refresh or load-more
 * gesture on the refresh layout the view exposes.
 */
package cn.cyteza.mycoupon.ui.fragment.offline_coupon;

import cn.cyteza.mycoupon.ui.adapter.OfflineCouponAdapter;
import cn.cyteza.mycoupon.ui.bean.http.CouponListResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xcheng.retrofit.LifecycleProvider;

import java.util.List;

public class OfflineCouponContract {
    interface View extends BaseView {
        SmartRefreshLayout getRefreshLayout();

        MultipleStatusView getStatusView();

        OfflineCouponAdapter getAdapter();

        void refreshData(List<CouponListResultBean.CommoditiyDTO> data);
    }

    interface Presenter extends BasePresenter<OfflineCouponContract.View> {
        void refreshList(int id,int pageNo,int pageSize, LifecycleProvider lifecycleProvider);
    }
}
