/*
 * Fetches the order list for one tab and reports it to the view. It builds the API call from the
 * tab and the stored token, binds it to the given lifecycle provider, and in the callback either
 * hands the data to the view or switches the status view to empty or error.
 */
package cn.cyteza.mycoupon.ui.fragment.order;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.OrderBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

import java.util.List;

public class OrderChildPresenter extends BasePresenterImpl<OrderChildContract.View> implements OrderChildContract.Presenter {

    @Override
    public void getData(int tab, LifecycleProvider lifecycleProvider) {
        // The call is bound to the fragment's lifecycle provider before it is enqueued, so the
        // binding covers the whole request.
        RetrofitFactory.create(ApiService.class)
                .getOrderList(tab, Tools.getToken())
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<List<OrderBean>>() {
                    @Override
                    public void onSuccess(Call<List<OrderBean>> call, List<OrderBean> o) {
                        // Null and empty results both show the empty state; an empty list is still
                        // delivered through returnResultBean so the fragment can finish its refresh.
                        if (o == null || o.size() == 0) {
                            if (o != null) {
                                mView.returnResultBean(o);
                            }
                            mView.getStatusView().showEmpty();
                        } else {
                            // Data is handed over before showContent, so the list is filled by the
                            // time it becomes visible.
                            mView.returnResultBean(o);
                            mView.getStatusView().showContent();
                        }
                    }

                    @Override
                    public void onError(Call<List<OrderBean>> call, HttpError error) {
                        // Failures only switch to the error view, whose retry button in the
                        // fragment starts the fetch again.
                        mView.getStatusView().showError();
                    }
                });
    }
}
