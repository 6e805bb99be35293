/*
 * Fetches one page of items for a category, using the current city id and the stored longitude and
 * latitude, then maps the outcome onto the view. Failure shows the error panel on page 1 and a
 * footer retry on later pages. Success appends the items, picks the empty or content state, and
 * ends or completes the footer depending on whether the page held any items. Each callback does
 * nothing once mView is null.
 */
package cn.cyteza.mycoupon.ui.fragment.main_lianlian.lianlian_list;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.LianlianListBean;
import cn.cyteza.mycoupon.ui.bean.LocationTudeBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.alibaba.ariver.kernel.common.utils.CollectionUtils;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

public class LianlianListPresenter extends BasePresenterImpl<LianlianListContract.View> implements LianlianListContract.Presenter {

    @Override
    public void refreshList(int categaryId, int page, int pageSize, LifecycleProvider lifecycleProvider) {
        LocationTudeBean bean = Tools.getLocationTude();
        RetrofitFactory.create(ApiService.class)
                .lianlianList(Tools.getLianlianLocationCity().getCityId(), page, categaryId, String.valueOf(bean.getmLongitude()), String.valueOf(bean.getmLatitude()), "")
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<LianlianListBean>() {
                    @Override
                    public void onError(Call<LianlianListBean> call, HttpError t) {
                        if (mView != null) {
                            if (page == 1)
                                mView.getMultipleStatusView().showError();
                            else
                                mView.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(Call<LianlianListBean> call, LianlianListBean tResBody) {
                        if (mView != null) {
                            // Items are handed over before the status check, and an empty later
                            // page still shows content because earlier pages are already listed.
                            mView.refreshData(tResBody.getList());
                            if (page == 1 && CollectionUtils.isEmpty(tResBody.getList())) {
                                mView.getMultipleStatusView().showEmpty();
                            } else {
                                mView.getMultipleStatusView().showContent();
                            }
                            // An empty page of any number ends paging, so paging stops only after
                            // a request returns nothing: for example, pages 1 and 2 full and page
                            // 3 empty.
                            if (CollectionUtils.isEmpty(tResBody.getList()))
                                mView.noMoreData();
                            else
                                mView.finishLoadMore();
                        }
                    }

                    @Override
                    public void onCompleted(Call<LianlianListBean> call, @Nullable Throwable throwable) {
                        super.onCompleted(call, throwable);
                    }
                });
    }
}
