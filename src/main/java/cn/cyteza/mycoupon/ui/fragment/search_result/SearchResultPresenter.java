/*
 * Runs a paged app search, reflects its progress on the view's status view and hands each
 * successful response to the view. The callbacks compare the pageNo captured for this request, not
 * the fragment's field. So only first-page requests switch the whole screen to loading, error or
 * empty, and later pages only toast on failure.
 */
package cn.cyteza.mycoupon.ui.fragment.search_result;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.SearchAppResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

import es.dmoral.toasty.Toasty;

public class SearchResultPresenter extends BasePresenterImpl<SearchResultContract.View> implements SearchResultContract.Presenter {
    @Override
    public void startSearch(String value, int index, int pageNo, int pageSize, String sort, LifecycleProvider lifecycleProvider) {
        RetrofitFactory.create(ApiService.class).searchApp(value, index, pageNo, pageSize, sort)
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<SearchAppResultBean>() {

                    @Override
                    public void onStart(Call<SearchAppResultBean> call) {
                        super.onStart(call);
                        // Only a first page covers the screen with the loading state.
                        if (pageNo == 1) {
                            mView.getStatusView().showLoading();
                        }
                    }

                    @Override
                    public void onError(Call<SearchAppResultBean> call, HttpError error) {
                        // A toast is shown; a first-page request also leaves the loading state.
                        Toasty.normal(mView.getContext(), error.getMessage()).show();
                        if (pageNo == 1) {
                            mView.getStatusView().showError();
                        }
                    }

                    @Override
                    public void onSuccess(Call<SearchAppResultBean> call, SearchAppResultBean response) {
                        // The view gets the response before the status is chosen, even when the
                        // response is null.
                        mView.searchResult(response);
                        // Empty depends only on tbk data: a first page with store rows but no
                        // coupons, e.g. 2 stores and 0 coupons, still shows the empty state.
                        if (pageNo == 1 && (response == null || response.getTbkData() == null || response.getTbkData().size() == 0)) {
                            mView.getStatusView().showEmpty();
                        } else {
                            mView.getStatusView().showContent();
                        }
                    }

                    @Override
                    public void onCompleted(Call<SearchAppResultBean> call, @Nullable Throwable t) {
                        // Adds nothing to the base callback's completion handling.
                        super.onCompleted(call, t);
                    }
                });
    }
}
