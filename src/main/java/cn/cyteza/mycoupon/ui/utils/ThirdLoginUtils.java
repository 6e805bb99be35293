/*
 * Logs a user in with a WeChat account (type 1) or a QQ account (type 2). The WeChat chain runs
 * getWeixinToken, which exchanges the authorization code for a token and openid, then
 * getWeixinUserInfo for the nickname and avatar, then thirdLogin. The QQ chain starts at
 * getQQUserInfo with the openid from the QQ login result. thirdLogin sends the account to the
 * backend together with the channel and the push registration id. The result either opens the
 * bind-phone screen or caches the login. A failure at any step shows its error message as a toast
 * and ends the chain.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.android.baselib.loading.LoadingUtil;
import com.android.openlib.qq.QQConstants;
import com.android.openlib.wechat.WeChatConstants;
import com.haohaohu.cachemanage.CacheUtil;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import org.json.JSONObject;

import es.dmoral.toasty.Toasty;

/**
 * 第三方登录(微信 1, QQ 2): 取得第三方账号的 openId、昵称和头像后请求 v1/login;
 * 已绑定手机号的账号直接登录, 未绑定的去绑定手机号页面
 */
public class ThirdLoginUtils {

    /**
     * Used for the toasts, the channel lookup and the QQ UserInfo request, and held through all
     * the asynchronous callbacks.
     */
    private Context context;

    public ThirdLoginUtils(Context context) {
        this.context = context;
    }

    //三方登录
    public void thirdLogin(int type, String openId, String headerIcon, String nickName) {
        // The API takes the nickname before the avatar, which is the reverse of this method's
        // parameter order. The push registration id is read through the current activity.
        RetrofitFactory.create(ApiService.class)
                .thirdLogin(type, openId, nickName, headerIcon, Tools.getChannel(context), JPushInterface.getRegistrationID(ActivityStackManager.getInstance().getCurrentActivity()))
                .enqueue(new HttpCallback<LoginResultBean>() {
                    @Override
                    public void onStart(Call<LoginResultBean> call) {
                        super.onStart(call);
                        // The loading indicator is shown when the request starts, and the error
                        // branch and the bind-phone branch dismiss it.
                        LoadingUtil.getInstance().showLoading();
                    }

                    @Override
                    public void onError(Call<LoginResultBean> call, HttpError httpError) {
                        Toasty.normal(context, httpError.getMessage()).show();
                        LoadingUtil.getInstance().dismisLoading();
                    }

                    @Override
                    public void onSuccess(Call<LoginResultBean> call, LoginResultBean loginResultBean) {
                        // 没有绑定手机号的账号先去绑定, 绑定成功即登录
                        if (TextUtils.isEmpty(loginResultBean.getTelephone())) {
                            LoadingUtil.getInstance().dismisLoading();
                            // The same type, openId, nickname and avatar are passed on so the bind
                            // screen can finish the login for this account.
                            IntentTools.startIntentBindPhoneActivity(type, openId, nickName, headerIcon);
                            return;
                        }
                        Toasty.normal(context, "登录成功").show();
                        // Stored under the same key that Tools.getLoginResult reads, so
                        // Tools.getToken and the signing in Tools.sort pick up the new token at
                        // once.
                        CacheUtil.put("CACHE_USER_LOGIN_RESULT", loginResultBean);
                        new FreeVipUtils().checkFreeVip(true);
                    }
                });
    }

    //微信授权 code 换取 access_token 和 openid
    public void getWeixinToken(String code) {
        // Uses the authorization_code grant with the app id and secret from WeChatConstants.
        RetrofitFactory.create(ApiService.class)
                .getWeixinToken(WeChatConstants.APP_ID, WeChatConstants.APP_SECRET, "authorization_code", code)
                .enqueue(new HttpCallback<JSONObject>() {
                    @Override
                    public void onError(Call<JSONObject> call, HttpError httpError) {
                        Toasty.normal(context, httpError.getMessage()).show();
                    }

                    @Override
                    public void onSuccess(Call<JSONObject> call, JSONObject jsonObject) {
                        // 微信拒绝 code 时只回 errcode/errmsg, 登录到此为止
                        if (TextUtils.isEmpty(jsonObject.optString("openid"))) {
                            Toasty.normal(context, jsonObject.optString("errmsg")).show();
                            return;
                        }
                        // Only the access token and openid from the reply are passed on.
                        getWeixinUserInfo(jsonObject.optString("access_token"), jsonObject.optString("openid"));
                    }
                });
    }

    //微信用户信息
    public void getWeixinUserInfo(String token, String openId) {
        RetrofitFactory.create(ApiService.class)
                .getWeixinUserInfo(token, openId)
                .enqueue(new HttpCallback<JSONObject>() {
                    @Override
                    public void onError(Call<JSONObject> call, HttpError httpError) {
                        Toasty.normal(context, httpError.getMessage()).show();
                    }

                    @Override
                    public void onSuccess(Call<JSONObject> call, JSONObject jsonObject) {
                        // Type 1 marks WeChat. optString turns a missing headimgurl or nickname
                        // into an empty string instead of failing.
                        thirdLogin(1, openId, jsonObject.optString("headimgurl"), jsonObject.optString("nickname"));
                    }
                });
    }

    //QQ 登录成功后(object 带 openid)取 QQ 用户信息
    public void getQQUserInfo(Object object) {
        // The login result has to be a JSONObject, and the cast throws otherwise.
        String openId = ((JSONObject) object).optString("openid");
        // The token comes from the shared QQConstants.mTencent, so the QQ login must have
        // completed on that instance first.
        new UserInfo(context, QQConstants.mTencent.getQQToken()).getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                // Type 2 marks QQ, and figureurl_qq_2 is used as the avatar.
                thirdLogin(2, openId, jsonObject.optString("figureurl_qq_2"), jsonObject.optString("nickname"));
            }

            @Override
            public void onError(UiError uiError) {
                Toasty.normal(context, uiError.errorDetail).show();
            }

            // A cancelled request ends the login without a toast.
            @Override
            public void onCancel() {
            }
        });
    }
}
