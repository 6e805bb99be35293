/*
 * Loads Lianlian detail data for a page from ApiService and switches the view's status view to
 * error or content depending on the outcome. The city id comes from the city stored by Tools, and
 * the literal "60" is sent when none is stored. A successful result is cached in this presenter
 * before the view receives it. As a result, getLianlianInfoBean returns the latest loaded bean, or
 * null before the first success.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.LianlianInfoBean;
import cn.cyteza.mycoupon.ui.bean.LocationCityBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

public class LianlianDetailPresenter extends BasePresenterImpl<LianlianDetailContract.View> implements LianlianDetailContract.Presenter {


    @Override
    public void getLianlianDetail(int page, LifecycleProvider lifecycleProvider) {
        LocationCityBean lianlianLocationCity = Tools.getLianlianLocationCity();
        // The request is bound to lifecycleProvider until its destroy event, through
        // bindUntilDestroy, before it is enqueued.
        RetrofitFactory.create(ApiService.class)
                .getLianlianDetail(lianlianLocationCity == null ? "60" : lianlianLocationCity.getCityId(), page)
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<LianlianInfoBean>() {
                    @Override
                    public void onStart(Call<LianlianInfoBean> call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onError(Call<LianlianInfoBean> call, HttpError e) {
                        mView.getStatusView().showError();
                    }

                    @Override
                    public void onSuccess(Call<LianlianInfoBean> call, LianlianInfoBean lianlianInfoBean) {
                        mView.getStatusView().showContent();
                        // Caching comes before the view callback, so the view can read the same
                        // bean back through getLianlianInfoBean while it handles it.
                        setLianlianInfoBean(lianlianInfoBean);
                        mView.returnLianlianDetailResultBean(lianlianInfoBean);
                    }
                });
    }

    @Override
    public void startBuy(int id, double realPrice, String title, int bugNum) {

    }

    public LianlianInfoBean getLianlianInfoBean() {
        return lianlianInfoBean;
    }

    public void setLianlianInfoBean(LianlianInfoBean lianlianInfoBean) {
        this.lianlianInfoBean = lianlianInfoBean;
    }

    private LianlianInfoBean lianlianInfoBean;
}
