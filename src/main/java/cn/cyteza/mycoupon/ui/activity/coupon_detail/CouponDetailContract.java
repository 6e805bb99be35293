/*
 * Defines the coupon detail screen's view and presenter. The presenter loads a coupon by id and
 * keeps the result. The view reads it through getCouponDetailResultBean once
 * returnCouponDetailResultBean is called. The presenter then starts a purchase or shows a share
 * dialog.
 */
package cn.cyteza.mycoupon.ui.activity.coupon_detail;

import cn.cyteza.mycoupon.ui.bean.http.CouponDetailResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.xcheng.retrofit.LifecycleProvider;

public class CouponDetailContract {


    interface View extends BaseView {

        MultipleStatusView getStatusView();

        void returnCouponDetailResultBean();

        void setPrice();

    }

    interface Presenter extends BasePresenter<View> {

        void getCouponDetail(int couponId, LifecycleProvider provider);

        CouponDetailResultBean getCouponDetailResultBean();

        void startBuy(int buyNum,double payPrice,String token,int isVip);

        void showShareDialog();
    }
}
