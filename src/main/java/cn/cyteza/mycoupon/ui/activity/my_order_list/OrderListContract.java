/*
 * Declares how the order list screen and its presenter talk: the presenter fetches with a
 * lifecycle provider and reports back through returnOrderList and the status view that the View
 * exposes.
 */
package cn.cyteza.mycoupon.ui.activity.my_order_list;

import cn.cyteza.mycoupon.ui.bean.http.TradResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.classic.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

import java.util.List;

/**
 * @className OrderListContract
 **/
public class OrderListContract  {

    interface View extends BaseView {
        /**
         * Called with every non-null list, an empty one included.
         */
        void returnOrderList(List<TradResultBean> data);

        /**
         * Lets the presenter switch between the error, empty and content states without knowing
         * the layout.
         */
        MultipleStatusView getStatusView();
    }

    interface Presenter extends BasePresenter<OrderListContract.View> {

        /**
         * The presenter binds the request to this provider, so its callbacks stop once the screen
         * is destroyed.
         */
        void getTradList(LifecycleProvider lifecycleProvider);

    }
}
