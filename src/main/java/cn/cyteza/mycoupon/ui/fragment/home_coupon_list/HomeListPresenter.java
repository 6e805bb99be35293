/*
 * Fetches one page of home footer coupons for a material id and reports it to the attached view.
 * The call is bound to the caller's lifecycle provider until destroy. On success the coupons go to
 * the view before the load-more state is settled; on failure only the load-more spinner is
 * stopped.
 */
package cn.cyteza.mycoupon.ui.fragment.home_coupon_list;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.HomeBotResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

public class HomeListPresenter extends BasePresenterImpl<HomeListContract.View> implements HomeListContract.Presenter {

    @Override
    public void refreshList(int id, int pageNo, int pageSize, LifecycleProvider lifecycleProvider) {

        RetrofitFactory.create(ApiService.class).getHomeBotData(id, pageNo, pageSize).bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<HomeBotResultBean>() {
                    @Override
                    public void onError(Call<HomeBotResultBean> call, HttpError error) {
                        // The view or its refresh layout may be gone when the reply arrives, so
                        // both are checked before use.
                        if (mView != null && mView.getRefreshLayout() != null) {
                            mView.getRefreshLayout().finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(Call<HomeBotResultBean> call, HomeBotResultBean homeMenuHappyResultBean) {
                        if (mView != null) {
                            mView.refreshData(homeMenuHappyResultBean.getFooterCoupon());
                            if (mView.getRefreshLayout() != null) {
                                // A null or short page (under 10 items, e.g. 4) marks the end of
                                // data, while a full page of 10 just ends the current load-more so
                                // the user can pull again.
                                if (homeMenuHappyResultBean.getFooterCoupon() == null || homeMenuHappyResultBean.getFooterCoupon().size() < 10) {
                                    mView.getRefreshLayout().setNoMoreData(true);
                                } else {
                                    mView.getRefreshLayout().finishLoadMore();
                                }
                            }
                        }
                    }
                });
    }
}
