/*
 * Runs a paged, sorted search, hands each response to the view, and then picks the status view's
 * state. An error on any page shows the error state. A first page with no coupon rows shows the
 * empty state even if store entries arrived; every other success shows content.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_result.taobao;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.SearchAppResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

public class SearchResultPresenter extends BasePresenterImpl<SearchResultContract.View> implements SearchResultContract.Presenter {

    @Override
    public void startSearch(String some, int index, int pageNo, int pageSize, String sortValue, LifecycleProvider lifecycleProvider) {
        // The call is bound to lifecycleProvider through bindUntilDestroy before it is queued.
        RetrofitFactory.create(ApiService.class).
                searchApp(some, index, pageNo, pageSize, sortValue)
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<SearchAppResultBean>() {

                    @Override
                    public void onStart(Call<SearchAppResultBean> call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onError(Call<SearchAppResultBean> call, HttpError e) {
                        mView.getStatusView().showError();
                    }

                    @Override
                    public void onSuccess(Call<SearchAppResultBean> call, SearchAppResultBean SearchAppResultBean) {
                        // searchResult runs first, so the lists are already filled or cleared when
                        // the empty or content state is chosen.
                        mView.searchResult(SearchAppResultBean);
                        // Example: page 1 with null coupon data shows the empty state, while page
                        // 2 with zero rows still shows content because the earlier rows stay.
                        if (pageNo == 1 && (SearchAppResultBean == null || SearchAppResultBean.getTbkData() == null || SearchAppResultBean.getTbkData().size() == 0)) {
                            mView.getStatusView().showEmpty();
                        } else {
                            mView.getStatusView().showContent();
                        }
                    }

                    @Override
                    public void onCompleted(Call<SearchAppResultBean> call, @Nullable Throwable t) {
                        super.onCompleted(call, t);
                    }
                });
    }
}
