/*
 * Pairs the order-list view with its presenter: the presenter fetches orders for a tab, returns
 * them through returnResultBean and switches states through the view's status view.
 */
package cn.cyteza.mycoupon.ui.fragment.order;

import cn.cyteza.mycoupon.ui.bean.OrderBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

import java.util.List;

public class OrderChildContract {

    interface View extends BaseView {
        MultipleStatusView getStatusView();

        void returnResultBean(List<OrderBean> data);
    }

    interface Presenter extends BasePresenter<View> {

        void getData(int tab,LifecycleProvider lifecycleProvider);

    }
}
