/*
 * Loads one page of discount shops for each refreshList call and hands the result to the view. The
 * filter fields and the last_shop_id cursor are kept between calls and sent with every request;
 * the fragment sets the filters through the setters before reloading page 1. A successful reply
 * stores the new cursor, calls refreshData, then tells the view whether more pages may follow. An
 * error reply either posts an event or shows the error state.
 */
package cn.cyteza.mycoupon.ui.fragment.main_home.discount_list;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.LocationTudeBean;
import cn.cyteza.mycoupon.ui.bean.http.DiscountAllListResultBean;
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

public class DiscountListPresenter extends BasePresenterImpl<DiscountListContract.View> implements DiscountListContract.Presenter {

    /**
     * Paging cursor: empty for page 1, otherwise the last_shop_id of the latest successful reply.
     */
    private String last_shop_id = "";
    /**
     * Filter values start empty and stay set until changed, so every later page uses the same
     * filters as page 1.
     */
    private String cid_two_level = "";
    private String radii = "";
    private String region_id = "";
    private String sort_type = "";
    private String filter = "";
    private String deal_type = "";

    @Override
    public void refreshList(String searchToken, String plateId, int pageNo, LifecycleProvider lifecycleProvider) {
        LocationTudeBean tude = Tools.getLocationTude();
        // Location is read from Tools on each call and the coordinates are sent as strings. On
        // page 1 the cursor argument is empty whatever last_shop_id holds.
        RetrofitFactory.create(ApiService.class).getDiscountList(searchToken, Tools.getDiscountLocationCity().getCityId(), plateId, String.valueOf(tude.getmLongitude()), String.valueOf(tude.getmLatitude()), pageNo,
                pageNo == 1 ? "" : last_shop_id, cid_two_level, radii, region_id, sort_type, filter, deal_type).bindUntilDestroy(lifecycleProvider).enqueue(new HttpCallback<DiscountAllListResultBean>() {

            @Override
            public void onStart(Call<DiscountAllListResultBean> call) {
                super.onStart(call);
                // Also clears the stored cursor on page 1, so an id from an earlier filter or
                // query is not reused for the next page.
                if (pageNo == 1) {
                    last_shop_id = "";
                }
            }

            @Override
            public void onError(Call<DiscountAllListResultBean> call, HttpError error) {
                try {
                    JSONObject jsonObject = new JSONObject(error.body.toString());
                    int status = jsonObject.optInt("status");
                    // A body whose status field is 500 posts the string event DiscountDown on the
                    // default EventBus instead of showing the error state. Any other status, or a
                    // body that is not JSON, shows the error view.
                    if (status == 500) {
                        EventBus.getDefault().post("DiscountDown");
                    } else {
                        mView.getMultipleStatusView().showError();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.getMultipleStatusView().showError();
                }
            }

            @Override
            public void onSuccess(Call<DiscountAllListResultBean> call, DiscountAllListResultBean result) {
                if (mView != null) {
                    // Saved before refreshData, so the next page request uses this reply's cursor.
                    last_shop_id = result.getLast_shop_id();
                    mView.refreshData(result);
                    // One or more shops ends this load and keeps load-more active; a null or empty
                    // list marks the end of the data.
                    if (result.getShops_list() != null && result.getShops_list().size() >= 1) {
                        mView.finishLoadMore();
                    } else {
                        mView.noMoreData();
                    }
                }
            }

            @Override
            public void onCompleted(Call<DiscountAllListResultBean> call, @Nullable Throwable t) {
                super.onCompleted(call, t);
            }
        });
    }

    public void setLast_shop_id(String last_shop_id) {
        this.last_shop_id = last_shop_id;
    }

    public void setCid_two_level(String cid_two_level) {
        this.cid_two_level = cid_two_level;
    }

    public void setRadii(String radii) {
        this.radii = radii;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }
}
