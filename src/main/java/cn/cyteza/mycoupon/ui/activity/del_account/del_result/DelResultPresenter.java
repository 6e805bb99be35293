/*
 * Talks to the server for account deletion. sendCode asks for an SMS code and tells the view to
 * start its countdown on success. startClear submits the code, then logs the user out and opens
 * the main screen. Both signal the request with Tools.sort, MD5Utils and RetrofitFactory. Both
 * show a loading indicator in onStart and dismiss it in onCompleted, after success or error.
 */
package cn.cyteza.mycoupon.ui.activity.del_account.del_result;

import android.app.Activity;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.MD5Utils;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.android.baselib.loading.LoadingUtil;
import com.android.baselib.tools.InputTools;
import com.google.gson.JsonObject;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import es.dmoral.toasty.Toasty;

import org.json.JSONException;
import org.json.JSONObject;

public class DelResultPresenter extends BasePresenterImpl<DelResultContract.View> implements DelResultContract.Presenter {
    @Override
    public void sendCode() {
        JSONObject js = new JSONObject();
        // The request has no fields of its own; the timestamp and token sent are read back from
        // this object after Tools.sort has produced the string that is hashed.
        String sign = Tools.sort(js);

        Call<String> call = RetrofitFactory.create(ApiService.class).delAccountSendCode(js.optLong("timestamp"), js.optString("token"), MD5Utils.digest(sign));
        call.enqueue(new HttpCallback<String>() {

            @Override
            public void onStart(Call<String> call) {
                super.onStart(call);
                LoadingUtil.getInstance().showLoading();
            }

            @Override
            public void onError(Call<String> call, HttpError error) {

                // Server or network errors are only shown as a toast; the countdown does not
                // start, so the user can tap again.
                Toasty.normal(mView.getContext(), error.getMessage()).show();
            }

            @Override
            public void onSuccess(Call<String> call, String response) {

                mView.starCountDown();
            }

            @Override
            public void onCompleted(Call<String> call, @Nullable Throwable throwable) {
                super.onCompleted(call, throwable);
                LoadingUtil.getInstance().dismisLoading();
            }
        });
    }

    @Override
    public void startClear(final String code, final Activity activity) {
        // Hides the soft keyboard before the loading indicator appears.
        InputTools.hideInput(activity);
        JSONObject js = new JSONObject();
        try {
            js.put("verify_code", code);
            js.put("phone_type", Tools.getChannel(mView.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String sign = Tools.sort(js);
        // The body repeats the two signed fields, so the values sent match the ones that went into
        // the signature.
        JsonObject jo = new JsonObject();
        jo.addProperty("verify_code", js.optString("verify_code"));
        jo.addProperty("phone_type",js.optString("phone_type"));
        Call<String> call = RetrofitFactory.create(ApiService.class).delAccount(js.optLong("timestamp"), js.optString("token"), MD5Utils.digest(sign),jo);
        call.enqueue(new HttpCallback<String>() {

            @Override
            public void onStart(Call<String> call) {
                super.onStart(call);
                LoadingUtil.getInstance().showLoading();
            }

            @Override
            public void onError(Call<String> call, HttpError error) {

                Toasty.normal(mView.getContext(), error.getMessage()).show();
            }

            @Override
            public void onSuccess(Call<String> call, String response) {
                Toasty.normal(mView.getContext(), "账户注销成功").show();
                // Clears the login state before opening the main screen with the activity passed
                // in by the caller.
                Tools.logout();
                IntentTools.startIntentMainActivity(activity);
            }

            @Override
            public void onCompleted(Call<String> call, @Nullable Throwable throwable) {
                super.onCompleted(call, throwable);
                LoadingUtil.getInstance().dismisLoading();
            }
        });
    }

}
