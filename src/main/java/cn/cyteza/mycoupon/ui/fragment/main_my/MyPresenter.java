/*
 * Loads the current user's profile and banner from the server and feeds them back to the account
 * page view. On success it hands the top banner list to the view, stores the user info in the
 * cache, and then asks the view to redraw the user card. Errors are shown as a toast, and the
 * loading indicator is dismissed when the call completes.
 */
package cn.cyteza.mycoupon.ui.fragment.main_my;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.UserInforesultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.android.baselib.loading.LoadingUtil;
import com.haohaohu.cachemanage.CacheUtil;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import es.dmoral.toasty.Toasty;

public class MyPresenter extends BasePresenterImpl<MyContract.View> implements MyContract.Presenter {

    @Override
    public void getUserInfo() {
        // The request carries the stored token from Tools.getToken.
        Call<UserInforesultBean> call = RetrofitFactory.create(ApiService.class).getUserInfo("2", Tools.getToken());
        call.enqueue(new HttpCallback<UserInforesultBean>() {
            @Override
            public void onStart(Call<UserInforesultBean> call) {
                super.onStart(call);
            }

            @Override
            public void onError(Call<UserInforesultBean> call, HttpError e) {
                // mView is null once the view has detached, so late replies are dropped without
                // touching the UI.
                if (mView != null) {
                    Toasty.normal(mView.getContext(), e.getMessage()).show();
                }
            }

            @Override
            public void onSuccess(Call<UserInforesultBean> call, UserInforesultBean bean) {
                if (mView != null) {
                    mView.refreshBanner(bean.getBanner_top());
                    // Stored before refreshUserInfo runs, because that method reads the login
                    // result through Tools.getLoginResult rather than from this bean.
                    CacheUtil.put("CACHE_USER_LOGIN_RESULT", bean.getUserinfo());
                    mView.refreshUserInfo();
                }
            }

            @Override
            public void onCompleted(Call<UserInforesultBean> call, @Nullable Throwable e) {
                super.onCompleted(call, e);
                // Dismissed in onCompleted so the indicator is cleared after both success and
                // error.
                LoadingUtil.getInstance().dismisLoading();
            }
        });
    }
}
