/*
 * Makes the two network requests of the phone-binding screen through the Retrofit ApiService:
 * sending an SMS code and binding the phone. Each request first hides the soft keyboard and shows
 * a loading indicator in onStart. A successful send tells the view to start its countdown. A
 * successful bind shows a toast, caches the LoginResultBean under CACHE_USER_LOGIN_RESULT and runs
 * a free VIP check. An error from either request is shown as a toast with the HttpError message.
 */
package cn.cyteza.mycoupon.ui.activity.login.bind_phone;

import android.app.Activity;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.ActivityStackManager;
import cn.cyteza.mycoupon.ui.utils.FreeVipUtils;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.android.baselib.loading.LoadingUtil;
import com.android.baselib.tools.InputTools;
import com.haohaohu.cachemanage.CacheUtil;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import es.dmoral.toasty.Toasty;

public class BindPhonePresenter extends BasePresenterImpl<BindPhoneContract.View> implements BindPhoneContract.Presenter {

    @Override
    public void sendCode(String phone) {
        // Casts the view's context to Activity, so a context that is not an Activity throws
        // ClassCastException here.
        InputTools.hideInput((Activity) mView.getContext());
        RetrofitFactory.create(ApiService.class)
                .sendCode(phone)
                .enqueue(new HttpCallback<String>() {
                    @Override
                    public void onStart(Call<String> call) {
                        super.onStart(call);
                        LoadingUtil.getInstance().showLoading();
                    }

                    @Override
                    public void onError(Call<String> call, HttpError e) {
                        Toasty.normal(mView.getContext(), e.getMessage()).show();
                    }

                    @Override
                    public void onSuccess(Call<String> call, String result) {
                        // The countdown starts only after the server accepts the send, so a failed
                        // send leaves the button usable.
                        mView.starCountDown();
                    }

                    @Override
                    public void onCompleted(Call<String> call, @Nullable Throwable exception) {
                        super.onCompleted(call, exception);
                        // Dismissing in onCompleted rather than in onSuccess or onError hides the
                        // indicator on whichever outcome reaches this callback.
                        LoadingUtil.getInstance().dismisLoading();
                    }
                });
    }

    @Override
    public void bind(int fromPlatform, String openId, String nickName, String headerIcon, String phone, String code) {
        InputTools.hideInput((Activity) mView.getContext());
        // The channel and the JPush registration ID are read before the request and sent with it.
        // The registration ID is taken from the activity at the top of ActivityStackManager, not
        // from the view's context.
        String channel = Tools.getChannel(mView.getContext());
        String deviceToken = JPushInterface.getRegistrationID(ActivityStackManager.getInstance().getCurrentActivity());
        RetrofitFactory.create(ApiService.class)
                .bindPhone(fromPlatform, openId, nickName, headerIcon, phone, code, channel, deviceToken)
                .enqueue(new HttpCallback<LoginResultBean>() {

                    @Override
                    public void onStart(Call<LoginResultBean> call) {
                        super.onStart(call);
                        LoadingUtil.getInstance().showLoading();
                    }

                    @Override
                    public void onError(Call<LoginResultBean> call, HttpError e) {
                        Toasty.normal(mView.getContext(), e.getMessage()).show();
                        // In this request the loading indicator is dismissed here, in the error
                        // path, because onCompleted below only calls the base method.
                        LoadingUtil.getInstance().dismisLoading();
                    }

                    @Override
                    public void onSuccess(Call<LoginResultBean> call, LoginResultBean bean) {
                        Toasty.normal(mView.getContext(), "绑定成功").show();
                        // Caches the login result before checkFreeVip runs.
                        CacheUtil.put("CACHE_USER_LOGIN_RESULT", bean);
                        new FreeVipUtils().checkFreeVip(true);
                    }

                    @Override
                    public void onCompleted(Call<LoginResultBean> call, @Nullable Throwable exception) {
                        super.onCompleted(call, exception);
                    }
                });
    }
}
