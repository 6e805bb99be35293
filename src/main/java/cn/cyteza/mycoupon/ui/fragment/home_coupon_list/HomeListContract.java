/*
 * Pairs the view and presenter roles for a paged coupon list: the presenter fetches a page for a
 * material id, and the view appends the returned coupons and exposes its refresh layout for
 * load-more state.
 */
package cn.cyteza.mycoupon.ui.fragment.home_coupon_list;

import cn.cyteza.mycoupon.ui.bean.http.HomeBotResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xcheng.retrofit.LifecycleProvider;

import java.util.List;

public class HomeListContract {
    interface View extends BaseView {

        void refreshData(List<HomeBotResultBean.FooterCouponDTO> couponDTOList);

        SmartRefreshLayout getRefreshLayout();
    }

    interface Presenter extends BasePresenter<View> {
        void refreshList(int material_id, int pageNo, int pageSize, LifecycleProvider lifecycleProvider);
    }
}
