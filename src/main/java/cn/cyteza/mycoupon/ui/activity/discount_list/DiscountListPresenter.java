/*
 * Loads the discount coupon list for a shop and type, and drives the view's status panel through
 * the request. The call sends the stored discount city id and the current token, and is bound to
 * the lifecycle provider until destroy. It moves the status view from loading to either content or
 * error. An error body reporting status 500 also broadcasts the string event "DiscountDown" on the
 * default EventBus.
 */
package cn.cyteza.mycoupon.ui.activity.discount_list;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.LocationCityBean;
import cn.cyteza.mycoupon.ui.bean.http.DiscountCouponResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscountListPresenter extends BasePresenterImpl<DiscountListContract.View> implements DiscountListContract.Presenter{

    @Override
    public void getListData(String shopId, String type, LifecycleProvider lifecycleProvider) {
        // The saved city is read on every call, and getCityId is called on it directly, so a city
        // must be stored before this runs.
        LocationCityBean locationCity = Tools.getDiscountLocationCity();
        RetrofitFactory.create(ApiService.class).getDiscountListInfo(shopId, locationCity.getCityId(),type, Tools.getToken())
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<DiscountCouponResultBean>() {

                    @Override
                    public void onStart(Call<DiscountCouponResultBean> call) {
                        super.onStart(call);
                        // The loading state appears as soon as the call starts, before any
                        // response arrives.
                        mView.getStatusView().showLoading();
                    }

                    @Override
                    public void onError(Call<DiscountCouponResultBean> call, HttpError e) {
                        try {
                            // The error body is parsed as JSON. If it is not valid JSON, the stack
                            // trace is printed and no event is posted.
                            JSONObject jsonObject = new JSONObject(e.body.toString());
                            int status = jsonObject.optInt("status");
                            // Only a status of exactly 500 posts the event. A body without a
                            // status field reads as 0 through optInt, so nothing is posted.
                            if(status == 500){
                                EventBus.getDefault().post("DiscountDown");
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        // The error state is shown for every failure, whether or not the body
                        // parsed.
                        mView.getStatusView().showError();
                    }

                    @Override
                    public void onSuccess(Call<DiscountCouponResultBean> call, DiscountCouponResultBean result) {
                        // The result goes to the view first, then the status view switches to
                        // content.
                        if (mView != null) {
                            mView.refreshData(result);
                        }
                        mView.getStatusView().showContent();
                    }
                });
    }
}
