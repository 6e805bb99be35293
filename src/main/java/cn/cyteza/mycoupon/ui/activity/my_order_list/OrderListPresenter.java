/*
 * Fetches the order list for the stored token and passes the outcome to the view. The request is
 * bound to the given lifecycle, so callbacks stop once the screen is destroyed. An error switches
 * the status view to its error state, and a reply is sorted into the empty or content state.
 * Loading is not shown here, because the caller shows it before asking.
 */
package cn.cyteza.mycoupon.ui.activity.my_order_list;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.TradResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

import java.util.List;

/**
 * @className OrderListPresenter
 **/
public class OrderListPresenter extends BasePresenterImpl<OrderListContract.View> implements OrderListContract.Presenter {

    @Override
    public void getTradList(LifecycleProvider lifecycleProvider) {
        // Each call builds a fresh request, so overlapping calls, such as a retry while a refresh
        // runs, each report back on their own.
        RetrofitFactory.create(ApiService.class).getOrderList(Tools.getToken())
                .bindUntilDestroy(lifecycleProvider)
                .enqueue(new HttpCallback<List<TradResultBean>>() {
                    @Override
                    public void onStart(Call<List<TradResultBean>> call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onError(Call<List<TradResultBean>> call, HttpError error) {
                        // Only the status view changes; the list data and adapter keep what they
                        // last had.
                        mView.getStatusView().showError();
                    }

                    @Override
                    public void onSuccess(Call<List<TradResultBean>> call, List<TradResultBean> response) {
                        // A null or empty body shows the empty state; an empty list still reaches
                        // the view so the activity can finish its refresh.
                        if (response == null || response.size() == 0) {
                            if (response != null) {
                                mView.returnOrderList(response);
                            }
                            mView.getStatusView().showEmpty();
                        } else {
                            // Data reaches the view before showContent, so the list is already
                            // filled when it becomes visible.
                            mView.returnOrderList(response);
                            mView.getStatusView().showContent();
                        }
                    }

                    @Override
                    public void onCompleted(Call<List<TradResultBean>> call, @Nullable Throwable t) {
                        super.onCompleted(call, t);
                    }
                });
    }
}
