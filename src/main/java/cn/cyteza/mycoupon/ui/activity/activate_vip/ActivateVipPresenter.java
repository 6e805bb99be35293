/*
 * Submits an activation code to the server. On success it sets the VIP flag in the cached login
 * result, posts a login status event and tells the view. A loading indicator is shown when the
 * request starts and hidden both on error and on completion.
 */
package cn.cyteza.mycoupon.ui.activity.activate_vip;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.android.baselib.loading.LoadingUtil;
import com.haohaohu.cachemanage.CacheUtil;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

public class ActivateVipPresenter extends BasePresenterImpl<ActivateVipContract.View> implements ActivateVipContract.Presenter {
    @Override
    public void activationCode(String code) {
        // A null or empty code returns at once, with no request and no message.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Sends the code together with the stored token and a channel value read using the view's
        // context.
        Call<String> call = RetrofitFactory.create(ApiService.class).activationCode(code, Tools.getToken(), Tools.getChannel(mView.getContext()));
        call.enqueue(new HttpCallback<String>() {

            @Override
            public void onStart(Call<String> call) {
                super.onStart(call);
                LoadingUtil.getInstance().showLoading();
            }

            @Override
            public void onError(Call<String> call, HttpError e) {
                Toasty.normal(mView.getContext(),e.getMessage()).show();
                LoadingUtil.getInstance().dismisLoading();
            }

            @Override
            public void onSuccess(Call<String> call, String s) {
                // Rewrites the cached login result with is_vip set to 1 under the login cache key,
                // so later reads report VIP without a new login.
                LoginResultBean loginResultBean = Tools.getLoginResult();
                loginResultBean.setIs_vip(1);
                CacheUtil.put("CACHE_USER_LOGIN_RESULT", loginResultBean);
                // Posts a login status event, carrying false, for any EventBus subscribers to
                // react to.
                EventBus.getDefault().post(new LoginStatuBean(false));

                Toasty.normal(mView.getContext(),"激活成功").show();
                mView.activateVipSuccess();
            }

            @Override
            public void onCompleted(Call<String> call, @Nullable Throwable throwable) {
                super.onCompleted(call, throwable);
                // Runs after either outcome, so the indicator is also hidden after a success.
                LoadingUtil.getInstance().dismisLoading();
            }
        });
    }
}
