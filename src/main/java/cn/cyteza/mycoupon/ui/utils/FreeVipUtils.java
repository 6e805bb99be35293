/*
 * Grants a free VIP to a logged-in user who has no vip_code by calling the server with the current
 * activity's channel and the token. On success it marks the cached login result as VIP, writes it
 * back to the cache, and shows an announcement dialog two seconds later. Once that request ends,
 * whatever the outcome, it posts a LoginStatuBean(true) event and dismisses the loading indicator.
 * Users who already have a vip_code skip the request, and for them the event and the dismissal
 * happen only when isReg is true. Nothing happens if no login result is cached.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.animation.Animator;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.android.baselib.loading.LoadingUtil;
import com.haohaohu.cachemanage.CacheUtil;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.utils.AnimatorHelper;

public class FreeVipUtils {

    public void checkFreeVip(boolean isReg) {
        LoginResultBean loginResult = Tools.getLoginResult();
        if (loginResult != null) {
            if (TextUtils.isEmpty(loginResult.getVip_code())) {
                RetrofitFactory.create(ApiService.class).freeVip(Tools.getChannel(ActivityStackManager.getInstance().getCurrentActivity()), Tools.getToken()).enqueue(new HttpCallback<String>() {
                    @Override
                    public void onSuccess(Call<String> call, String body) {
                        // loginResult is the object read before the request was sent. It is
                        // changed in place and stored again under CACHE_USER_LOGIN_RESULT.
                        loginResult.setIs_vip(1);
                        CacheUtil.put("CACHE_USER_LOGIN_RESULT", loginResult);
                        // new Handler() binds to the Looper of the thread running onSuccess. The
                        // 2000 ms delay counts from the moment the grant succeeds.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showFreeVipDialog();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onCompleted(Call<String> call, @Nullable Throwable throwable) {
                        // onCompleted runs after success and after failure alike, so the login
                        // event and the loading dismissal happen even when the grant fails.
                        // onError is empty, so a failure shows nothing to the user.
                        super.onCompleted(call, throwable);
                        EventBus.getDefault().post(new LoginStatuBean(true));
                        LoadingUtil.getInstance().dismisLoading();
                    }

                    @Override
                    public void onError(Call<String> call, HttpError error) {

                    }
                });
            } else {
                if (isReg) {
                    EventBus.getDefault().post(new LoginStatuBean(true));
                    LoadingUtil.getInstance().dismisLoading();
                }
            }
        }
    }

    /**
     * Touching outside cannot close this dialog; only close and okBtn dismiss it. agreeVip opens a
     * web page and leaves the dialog open.
     */
    private void showFreeVipDialog() {
        AnyLayer.dialog().contentView(R.layout.dialog_free_vip).backgroundDimDefault().cancelableOnTouchOutside(false).contentAnimator(new Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(@NonNull View target) {
                // The circular reveal is centred on the view and needs API 21 or later; on older
                // devices null is returned in place of an animator.
                Animator revealAnim = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    revealAnim = AnimatorHelper.createCircularRevealInAnim(target, target.getMeasuredWidth() / 2, target.getMeasuredHeight() / 2);
                }
                return revealAnim;
            }

            @Override
            public Animator createOutAnimator(@NonNull View target) {
                Animator revealAnim = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    revealAnim = AnimatorHelper.createCircularRevealOutAnim(target, target.getMeasuredWidth() / 2, target.getMeasuredHeight() / 2);
                }
                return revealAnim;
            }
        }).onClickToDismiss(R.id.close, R.id.okBtn).onClick(new Layer.OnClickListener() {
            @Override
            public void onClick(@NonNull Layer layer, @NonNull View view) {
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.shop.example/#/pages/word/vip"));
            }
        }, R.id.agreeVip).show();
    }
}
