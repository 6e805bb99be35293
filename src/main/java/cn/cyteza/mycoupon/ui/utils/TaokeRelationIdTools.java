/*
 * Gets a relation id for the logged-in user and hands it to an OnRelationIdListener. With no login
 * result it opens the fast login page and stops; with a cached non-empty relation_id it answers at
 * once. Otherwise it shows the TopAuth dialog, sends the returned session key to the server and
 * stores the relation_id from the reply in the cached login result. If authorization fails it logs
 * out, shows login, and on login success repeats the authorization.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.android.baselib.loading.LoadingUtil;
import com.baichuan.nb_trade.auth.TopAuth;
import com.baichuan.nb_trade.callback.AuthCallback;
import com.google.gson.JsonObject;
import com.haohaohu.cachemanage.CacheUtil;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import es.dmoral.toasty.Toasty;

import org.json.JSONException;
import org.json.JSONObject;

//淘宝联盟的relationId获取
public class TaokeRelationIdTools {
    private Activity activity;
    private OnRelationIdListener onRelationIdListener;

    /**
     * Private, so instances come only from Builder.create, which passes on the activity and
     * listener given to the Builder.
     */
    private TaokeRelationIdTools(Builder builder) {
        this.activity = builder.activity;
        this.onRelationIdListener = builder.onRelationIdListener;
    }

    public static class Builder {
        private Activity activity;
        private OnRelationIdListener onRelationIdListener;

        public Builder(Activity activity, OnRelationIdListener onRelationIdListener) {
            this.activity = activity;
            this.onRelationIdListener = onRelationIdListener;
        }

        public TaokeRelationIdTools create() {
            return new TaokeRelationIdTools(this);
        }

    }

    /**
     * The listener is not called on the login branch; callers get no answer until they call again
     * after logging in.
     */
    public void getRelationId() {
        if(Tools.getLoginResult() == null){
            IntentTools.startIntentFastLoginActivity(activity);
        }else{
            String relation_id = Tools.getLoginResult().getRelation_id();
            // isEmpty treats null and an empty string alike, so either leads to authorization.
            if(TextUtils.isEmpty(relation_id)){
                getTaobaoAccessToken();
             }else{
                onRelationIdListener.getSuccess(relation_id);
             }
        }
    }

    //手动获取淘宝授权码
    private void getTaobaoAccessToken() {
        TopAuth.showAuthDialog(activity,
                R.mipmap.ic_launcher,
                activity.getResources().getString(R.string.app_name),
                "YOUR_TAOBAO_APP_KEY", new AuthCallback() {
                    @Override
                    public void onSuccess(String s, String s1) {
                        try {
                            // The first callback value is sent to the server as the session key; a
                            // JSONException is only printed, and the listener is not called.
                            getRelationId(s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(String s, String s1) {
                        // Failure restarts authorization through logout and a fresh login; this
                        // repeats for as long as authorization fails and both logout and login
                        // succeed, while either failure only hides the loading indicator.
                        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                            @Override
                            public void onSuccess(String s, String s1) {
                                AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                                    @Override
                                    public void onSuccess(String s, String s1) {
                                        getTaobaoAccessToken();
                                    }
                                    @Override
                                    public void onFailure(int i, String s) {
                                        LoadingUtil.getInstance().dismisLoading();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                LoadingUtil.getInstance().dismisLoading();
                            }
                        });
                    }
                });
    }

    //服务器获取授权码的关联id
    private void getRelationId(String s) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tb_session_key",s);

        // Tools.sort turns the JSON object into the string that is MD5-hashed for the signature;
        // the timestamp and token sent with it are read back from the same object afterwards.
        String sign = Tools.sort(jsonObject);
        JsonObject body = new JsonObject();
        body.addProperty("tb_session_key",jsonObject.optString("tb_session_key"));

        RetrofitFactory.create(ApiService.class)
                .taobaoAuth(jsonObject.optLong("timestamp"),
                        jsonObject.optString("token"),
                        MD5Utils.digest(sign),
                        body
                ).enqueue(new HttpCallback<String>() {
            @Override
            public void onStart(Call<String> call) {
                super.onStart(call);
                LoadingUtil.getInstance().showLoading();
            }

            @Override
            public void onError(Call<String> call, HttpError e) {
                // Errors only show a toast; the listener is not called.
                Toasty.normal(activity, e.getMessage()).show();
            }

            @Override
            public void onSuccess(Call<String> call, String response) {
                LoginResultBean loginResultBean = Tools.getLoginResult();
                try {
                    // If the reply is not valid JSON the exception is printed, the old relation_id
                    // stays and is still cached and passed to the listener; a reply without
                    // relation_id stores an empty string.
                    JSONObject jsonObject = new JSONObject(response);
                    loginResultBean.setRelation_id(jsonObject.optString("relation_id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Written back under the same cache key OpenVipUtil uses for the login result.
                CacheUtil.put("CACHE_USER_LOGIN_RESULT",loginResultBean);
                onRelationIdListener.getSuccess(loginResultBean.getRelation_id());
            }

            @Override
            public void onCompleted(Call<String> call, @Nullable Throwable t) {
                super.onCompleted(call, t);
                // Hides the loading shown in onStart.
                LoadingUtil.getInstance().dismisLoading();
            }
        });
    }

    /**
     * Receives the relation id either from the cached login result or from the server reply.
     */
    public interface OnRelationIdListener {
        void getSuccess(String relationId);
    }
}
