/*
 * Drives the phone-number login screen: it asks the server for an SMS verification code, submits
 * the number and code to log in, and hands every third-party login step to a ThirdLoginUtils
 * helper. attachView must run before any other method, because it builds that helper from the
 * view's context. sendCode and login both cast that context to an Activity to hide the keyboard
 * and show a shared loading indicator while their request starts. A successful code request starts
 * the view's countdown, while a successful login caches the result and then runs a free-VIP check.
 */
package cn.cyteza.mycoupon.ui.activity.login.phone_login;

import android.app.Activity;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.ActivityStackManager;
import cn.cyteza.mycoupon.ui.utils.FreeVipUtils;
import cn.cyteza.mycoupon.ui.utils.ThirdLoginUtils;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.android.baselib.loading.LoadingUtil;
import com.android.baselib.tools.InputTools;
import com.haohaohu.cachemanage.CacheUtil;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import es.dmoral.toasty.Toasty;

public class PhoneLoginPresenter extends BasePresenterImpl<PhoneLoginContract.View> implements PhoneLoginContract.Presenter {

    /**
     * Built in attachView from the view's context, so it stays null until the presenter is
     * attached; the four third-party methods below all use it.
     */
    private ThirdLoginUtils loginUtils;

    @Override
    public void attachView(PhoneLoginContract.View view) {
        super.attachView(view);
        // super.attachView has to run first, because mView is read here to get the context.
        loginUtils = new ThirdLoginUtils(mView.getContext());
    }

    //发送验证码
    public void sendCode(String mobile) {

        // The view's context is cast to Activity, so this presenter only works with a view backed
        // by an Activity.
        InputTools.hideInput(((Activity) mView.getContext()));

        RetrofitFactory.create(ApiService.class).sendCode(mobile).enqueue(new HttpCallback<String>() {
            @Override
            public void onStart(Call<String> call) {
                super.onStart(call);
                LoadingUtil.getInstance().showLoading();
            }

            @Override
            public void onError(Call<String> call, HttpError httpError) {
                Toasty.normal(mView.getContext(), httpError.getMessage()).show();
            }

            @Override
            public void onSuccess(Call<String> call, String s) {
                // The countdown starts only after the server accepts the request; on error the
                // user only sees the message.
                mView.starCountDown();
            }

            @Override
            public void onCompleted(Call<String> call, @Nullable Throwable error) {
                super.onCompleted(call, error);
                // Dismissing here, next to super.onCompleted, closes the indicator opened in
                // onStart for this request.
                LoadingUtil.getInstance().dismisLoading();
            }
        });
    }

    //登录
    public void login(String mobile, String code, boolean isAgree) {
        InputTools.hideInput(((Activity) mView.getContext()));

        // The keyboard is hidden first, then the agreement flag is checked before any request is
        // built, so no login call is made until the user has accepted.
        if (!isAgree) {
            Toasty.normal(mView.getContext(), "请同意我鱼《用户协议》和《隐私协议》").show();
            return;
        }

        // Sends the number, the code, the fixed "1", the channel from Tools and the JPush
        // registration ID; that ID comes from the activity currently on top of the stack, not from
        // mView's context.
        RetrofitFactory.create(ApiService.class)
                .login(mobile, code, "1", Tools.getChannel(mView.getContext()), JPushInterface.getRegistrationID(ActivityStackManager.getInstance().getCurrentActivity()))
                .enqueue(new HttpCallback<LoginResultBean>() {
                    @Override
                    public void onStart(Call<LoginResultBean> call) {
                        super.onStart(call);
                        LoadingUtil.getInstance().showLoading();
                    }

                    @Override
                    public void onError(Call<LoginResultBean> call, HttpError httpError) {
                        Toasty.normal(mView.getContext(), httpError.getMessage()).show();
                        // In this callback the indicator is closed on failure here, because
                        // onCompleted below only calls super.
                        LoadingUtil.getInstance().dismisLoading();
                    }

                    @Override
                    public void onSuccess(Call<LoginResultBean> call, LoginResultBean loginResultBean) {
                        Toasty.normal(mView.getContext(), "登录成功").show();
                        // The login result is stored under "CACHE_USER_LOGIN_RESULT", so any code
                        // that reads it back must use the same key.
                        CacheUtil.put("CACHE_USER_LOGIN_RESULT", loginResultBean);

                        FreeVipUtils vipUtils = new FreeVipUtils();
                        // The VIP check starts only after the login result has been cached.
                        vipUtils.checkFreeVip(true);
                    }

                    @Override
                    public void onCompleted(Call<LoginResultBean> call, @Nullable Throwable error) {
                        super.onCompleted(call, error);
                    }
                });
    }

    //三方登录
    @Override
    public void thirdLogin(int type, String qq, String accessToken, String nickName) {

        // This and the three methods below only forward their arguments to the helper created in
        // attachView.
        loginUtils.thirdLogin(type, qq, accessToken, nickName);
    }

    @Override
    public void getWeixinToken(String code) {
        loginUtils.getWeixinToken(code);
    }

    @Override
    public void getWeixinUserInfo(String token, String openID) {
        loginUtils.getWeixinUserInfo(token, openID);
    }

    @Override
    public void getQQUserInfo(Object object) {
        loginUtils.getQQUserInfo(object);
    }
}
