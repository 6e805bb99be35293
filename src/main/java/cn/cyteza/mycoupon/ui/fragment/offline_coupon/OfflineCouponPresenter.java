/*
 * Fetches one page of coupons by id, bound to the lifecycle provider so it stops with the screen.
 * On success the items go to the view and a short page marks no more data; on error the view shows
 * its error page. On completion it ends whichever refresh-layout gesture started the request.
 */
package cn.cyteza.mycoupon.ui.fragment.offline_coupon;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.CouponListResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

public class OfflineCouponPresenter extends BasePresenterImpl<OfflineCouponContract.View> implements OfflineCouponContract.Presenter  {
    @Override
    public void refreshList(int id , int pageNo,int pageSize, LifecycleProvider lifecycleProvider) {
        RetrofitFactory.create(ApiService.class)
                .getCouponList(id,pageNo,pageSize)
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<CouponListResultBean>() {
                    @Override
                    public void onStart(Call<CouponListResultBean> call) {
                        super.onStart(call);

                    }

                    @Override
                    public void onError(Call<CouponListResultBean> call, HttpError e) {
                        mView.getStatusView().showError();

                    }

                    @Override
                    public void onSuccess(Call<CouponListResultBean> call, CouponListResultBean bean) {
                        mView.refreshData(bean.getCommoditiy());
                        //不足一页时标记没有更多数据
                        if (bean.getCommoditiy() == null || bean.getCommoditiy().size() < 10) {
                            // Example: a page of 7 items turns pull-up off, while a full page of
                            // 10 leaves it on.
                            mView.getRefreshLayout().setNoMoreData(true);
                        }
                    }

                    @Override
                    public void onCompleted(Call<CouponListResultBean> call, @Nullable Throwable t) {
                        super.onCompleted(call, t);
                        // pageNo here is the value passed into this call, so a page-1 request ends
                        // the refresh animation and any later page ends the load-more one.
                        if (mView != null && mView.getRefreshLayout() != null) {
                            if (pageNo == 1) {
                                mView.getRefreshLayout().finishRefresh();
                            } else {
                                mView.getRefreshLayout().finishLoadMore();
                            }
                        }
                    }
                });
    }
}
