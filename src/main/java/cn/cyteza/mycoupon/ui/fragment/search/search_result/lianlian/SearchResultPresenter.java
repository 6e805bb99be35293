/*
 * Fetches one page of results, sending the city, page, coordinates and query to the list endpoint.
 * Failures are routed by the requested page: on page 1 the status view shows its error state, and
 * on later pages the view is told to roll back its counter. An empty first page of a normal search
 * shows the empty layout and starts one recommendation search with an empty query.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_result.lianlian;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.LianlianListBean;
import cn.cyteza.mycoupon.ui.bean.LocationCityBean;
import cn.cyteza.mycoupon.ui.bean.LocationTudeBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.alibaba.ariver.kernel.common.utils.CollectionUtils;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

public class SearchResultPresenter extends BasePresenterImpl<SearchResultContract.View> implements SearchResultContract.Presenter {


    @Override
    public void startSearch(String param, int pageNo, LifecycleProvider lifecycleProvider, boolean isRecommend) {
        LocationTudeBean locationTudeBean = Tools.getLocationTude();
        LocationCityBean locationCityBean = Tools.getLianlianLocationCity();
        // With no saved city the request uses the fixed id "60". The coordinates are sent as
        // strings.
        RetrofitFactory.create(ApiService.class).
                lianlianList(locationCityBean == null ? "60" : locationCityBean.getCityId(), pageNo, 1,
                        String.valueOf(locationTudeBean.getmLongitude()),
                        String.valueOf(locationTudeBean.getmLatitude()), param)
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<LianlianListBean>() {
                    @Override
                    public void onError(Call<LianlianListBean> call, HttpError e) {
                        // pageNo is the page this call requested, captured from the parameters,
                        // not the fragment's counter.
                        if (pageNo > 1) {
                            mView.loadMoreFail();
                        } else {
                            mView.getStatusView().showError();
                        }
                    }

                    @Override
                    public void onSuccess(Call<LianlianListBean> call, LianlianListBean listBean) {
                        // Successful responses are skipped when no view is attached.
                        if (mView != null) {
                            mView.refreshData(listBean.getList(), isRecommend);
                            // refreshData runs first, so the rows are in place before the footer
                            // is told whether more pages exist.
                            if (CollectionUtils.isEmpty(listBean.getList())) {
                                mView.noMoreData();
                            } else {
                                mView.finishLoadMore();
                            }

                            // The !isRecommend test limits this to one fallback. The
                            // recommendation request passes true, so an empty recommendation
                            // result stops here without starting another search.
                            if (pageNo == 1 && !isRecommend && CollectionUtils.isEmpty(listBean.getList())) {
                                mView.getEmptyLayout().setVisibility(android.view.View.VISIBLE);
                                startSearch("", 1, lifecycleProvider, true);
                            }
                        }

                    }

                    @Override
                    public void onCompleted(Call<LianlianListBean> call, @Nullable Throwable t) {
                        super.onCompleted(call, t);
                    }
                });
    }
}
