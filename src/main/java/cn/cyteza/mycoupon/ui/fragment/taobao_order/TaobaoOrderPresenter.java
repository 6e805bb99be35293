/*
 * Fetches the order list for one status code and pushes the result into the view. The request
 * carries the status and the stored token, is bound to the lifecycle provider the fragment passes
 * in, and runs asynchronously. On error the view's status switcher shows its error state. On
 * success the list is delivered, and the switcher shows either content or empty.
 */
package cn.cyteza.mycoupon.ui.fragment.taobao_order;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.TaobaoOrderResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

import java.util.List;

public class TaobaoOrderPresenter extends BasePresenterImpl<TaobaoOrderContract.View> implements TaobaoOrderContract.Presenter
{
    @Override
    public void getData(int status, LifecycleProvider provider)
    {
        // A service proxy is created on each call, and bindUntilDestroy ties this request to the
        // caller's provider.
        RetrofitFactory.create(ApiService.class).getTaobaoOrderList(status, Tools.getToken()).bindUntilDestroy(provider).enqueue(new HttpCallback<List<TaobaoOrderResultBean>>()
        {
            @Override
            public void onError(Call<List<TaobaoOrderResultBean>> call, HttpError error)
            {
                mView.getStatusView().showError();
            }

            @Override
            public void onSuccess(Call<List<TaobaoOrderResultBean>> call, List<TaobaoOrderResultBean> taobaoOrderList)
            {
                // Null and empty results show the empty state; an empty list is still delivered
                // through returnResultBean so the fragment can finish its refresh.
                if (taobaoOrderList == null || taobaoOrderList.size() == 0)
                {
                    if (taobaoOrderList != null)
                    {
                        mView.returnResultBean(taobaoOrderList);
                    }
                    mView.getStatusView().showEmpty();
                } else
                {
                    mView.returnResultBean(taobaoOrderList);
                    // Content is shown only after the list has reached the adapter, so it appears
                    // already filled.
                    mView.getStatusView().showContent();
                }
            }
        });
    }
}
