/*
 * Declares the contract between the detail screen and its presenter. The presenter fetches and
 * holds the item detail and starts a purchase or the guide overlay. The view is told when new data
 * is ready and exposes the views the presenter needs.
 */
package cn.cyteza.mycoupon.ui.activity.taobao_detail;

import cn.cyteza.mycoupon.ui.bean.http.TaobaoDetailResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.classic.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

public class TaobaoDetailContract {

    interface Presenter extends BasePresenter<TaobaoDetailContract.View> {
        void getCouponDetail(String item_id, LifecycleProvider lifecycleProvider);

        TaobaoDetailResultBean getCouponDetailResultBean();

        void startBuy(String url);

        void showBlurGuide(TaobaoDetailResultBean taobaoDetailResultBean);
    }

    interface View extends BaseView {
        void returnCouponDetailResultBean();

        void setPrice();

        android.view.View getGuideView();

        android.view.View getVipPoint();

        MultipleStatusView getStatusView();

    }
}
