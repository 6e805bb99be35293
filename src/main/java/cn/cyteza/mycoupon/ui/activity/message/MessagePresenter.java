/*
 * Fetches the current user's messages with the stored token and reports the outcome through the
 * view's status view. A failure shows the error state, and a null or empty list shows the empty
 * state. Otherwise the list is handed to the view and the content state is shown. The call is
 * bound to the given lifecycle provider until destroy.
 */
package cn.cyteza.mycoupon.ui.activity.message;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.MessageListResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.LifecycleProvider;
import com.xcheng.retrofit.RetrofitFactory;

import java.util.List;

public class MessagePresenter extends BasePresenterImpl<MessageContract.View> implements MessageContract.Presenter {

    @Override
    public void getMessageList(LifecycleProvider provider) {
        RetrofitFactory.create(ApiService.class).getMessageList(Tools.getToken())
                .bindUntilDestroy(provider)
                .enqueue(new HttpCallback<List<MessageListResultBean>>() {
                    @Override
                    public void onStart(Call<List<MessageListResultBean>> call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onError(Call<List<MessageListResultBean>> call, HttpError httpError) {
                        mView.getStatusView().showError();
                    }

                    @Override
                    public void onSuccess(Call<List<MessageListResultBean>> call, List<MessageListResultBean> list) {
                        // Null and an empty list are both treated as empty, so returnMessageList
                        // is only ever called with at least one item.
                        if (list == null || list.size() == 0) {
                            mView.getStatusView().showEmpty();
                        } else {
                            // The list is delivered before showContent, so the adapter already
                            // holds the items when the content state appears.
                            mView.returnMessageList(list);
                            mView.getStatusView().showContent();
                        }
                    }

                    @Override
                    public void onCompleted(Call<List<MessageListResultBean>> call, @Nullable Throwable error) {
                        super.onCompleted(call, error);
                    }
                });
    }
}
