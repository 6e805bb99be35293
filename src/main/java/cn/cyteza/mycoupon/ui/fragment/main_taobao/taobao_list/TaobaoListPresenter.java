/*
 * Loads one page of coupons for a material id, sending the token from Tools. The call is bound to
 * the lifecycle provider so it is dropped when the screen is destroyed. On success the footer
 * coupon list goes to the view, which then gets its load-more end state; on error the view shows
 * its error page.
 */
package cn.cyteza.mycoupon.ui.fragment.main_taobao.taobao_list;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.HomeBotResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

public class TaobaoListPresenter extends BasePresenterImpl<TaobaoListContract.View> implements TaobaoListContract.Presenter {

    @Override
    public void refreshList(int materialId,int pageNo,int pageSize, LifecycleProvider lifecycleProvider) {
    	RetrofitFactory.create(ApiService.class)
                .getHomeBotData(materialId,pageNo,pageSize, Tools.getToken())
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<HomeBotResultBean>() {
                    @Override
                    public void onError(Call<HomeBotResultBean> call, HttpError error) {
                        mView.getMultipleStatusView().showError();
                    }

                    @Override
                    public void onSuccess(Call<HomeBotResultBean> call, HomeBotResultBean bean) {
                        if (mView != null) {
                            // refreshData runs first, so the new items are in the list before
                            // load-more is ended or completed.
                            mView.refreshData(bean.getFooterCoupon());

                            // A null list or one with fewer than 10 items ends load-more. Example:
                            // a page of 9 calls noMoreData, and a page of 50 calls finishLoadMore.
                            if (bean.getFooterCoupon() == null || bean.getFooterCoupon().size() < 10) {
                                mView.noMoreData();
                            } else {
                                mView.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onCompleted(Call<HomeBotResultBean> call, @Nullable Throwable t) {
                        super.onCompleted(call, t);

                    }
                });
    }
}
