/*
 * Pairs the product detail screen's view and presenter. The presenter loads a product by id within
 * a lifecycle and offers a buy call taking item id, price, shop title and count. The view receives
 * the loaded detail and exposes its status view.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian;

import cn.cyteza.mycoupon.ui.bean.LianlianInfoBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

public class LianlianDetailContract {

    interface View extends BaseView {
        void returnLianlianDetailResultBean(LianlianInfoBean resultBean);
        MultipleStatusView getStatusView();
    }

    interface Presenter extends BasePresenter<View> {
        void getLianlianDetail(int productId, LifecycleProvider lifecycleProvider);
        void startBuy(int itemId, double price, String shopTitle, int count);
    }
}
