/*
 * Pairs the discount list screen's view and presenter. The presenter fetches the list for a shop
 * id and type within a lifecycle. The view receives the result and exposes its status view, so the
 * presenter can switch between loading, error and content.
 */
package cn.cyteza.mycoupon.ui.activity.discount_list;

import cn.cyteza.mycoupon.ui.bean.http.DiscountCouponResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

public class DiscountListContract {

    interface View extends BaseView {
        void refreshData(DiscountCouponResultBean resultBean);

        MultipleStatusView getStatusView();
    }

    interface Presenter extends BasePresenter<View> {
        void getListData(String shopId, String type, LifecycleProvider lifecycleProvider);
    }
}
