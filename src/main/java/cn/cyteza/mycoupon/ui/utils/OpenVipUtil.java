/*
 * Runs the VIP purchase flow: showPayDialog lets the user pick one of two payment rows, then
 * startPay asks the server for an order and hands it to WeChatTools for type 1 or to a PayTask for
 * type 2. The selected row is tracked by its view tag, and the PayTask outcome is broadcast on
 * EventBus as a PayResultBean. openVIP is a separate call that, given an order sn, asks the server
 * to activate VIP, marks the cached login result as VIP and posts a LoginStatuBean. The context is
 * kept for toasts and is cast to Activity on the PayTask path.
 */
package cn.cyteza.mycoupon.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.alipay.sdk.app.PayTask;
import com.allen.library.SuperTextView;
import com.android.baselib.loading.LoadingUtil;
import com.android.baselib.tools.gson.GsonUtil;
import com.android.openlib.pay.PayBean;
import com.android.openlib.pay.PayResultBean;
import com.android.openlib.wechat.WeChatTools;
import com.haohaohu.cachemanage.CacheUtil;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class OpenVipUtil {

    /**
     * Must be an Activity whenever the second payment type is used, since startPay casts it for
     * PayTask and runOnUiThread.
     */
    private Context context;

    public OpenVipUtil(Context context) {
        this.context = context;
    }

    //展示VIP开通界面
    public void showPayDialog() {
        AnyLayer.dialog()
                .contentView(R.layout.dialog_open_vip)
                .backgroundDimDefault()
                .onInitialize(new Layer.OnInitialize() {
                    @Override
                    public void onInit(@NonNull Layer layer) {
                        SuperTextView wechatPayTv = layer.getView(R.id.wechatPay);
                        SuperTextView aliPayTv = layer.getView(R.id.aliPay);

                        // The two listeners keep exactly one row tagged check; the pay button
                        // reads the tag, not the icon.
                        wechatPayTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                wechatPayTv.setRightIcon(R.mipmap.pay_radio_check);
                                aliPayTv.setRightIcon(R.mipmap.pay_radio_un_check);
                                wechatPayTv.setTag("check");
                                aliPayTv.setTag(null);
                            }
                        });

                        aliPayTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                wechatPayTv.setRightIcon(R.mipmap.pay_radio_un_check);
                                aliPayTv.setRightIcon(R.mipmap.pay_radio_check);
                                wechatPayTv.setTag(null);
                                aliPayTv.setTag("check");
                            }
                        });
                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View view) {
                        // Opens the agreement page in the in-app webview while the dialog stays
                        // open.
                        IntentTools.startIntentWebviewActivity(new WebParamBean(
                                "https://wap.example/#/pages/word/vip"));
                    }
                },R.id.agreeVip)
                .onClickToDismiss(new int[]{R.id.close})
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View view) {
                        layer.dismiss();
                        SuperTextView wechatPayTv = layer.getView(R.id.wechatPay);
                        SuperTextView aliPayTv = layer.getView(R.id.aliPay);

                        // Before any row is tapped neither tag is set, so the pay button falls to
                        // type 2; only a tagged wechatPay row gives type 1.
                        if(wechatPayTv.getTag() != null) {
                            startPay(1);
                        } else {
                            startPay(2);
                        }
                    }
                },R.id.payBtn)
                .show();
    }

    //申请支付
    private void startPay(int type) {
        // Sends the user token, the fixed price key, the value 1 and the chosen type; the response
        // body is the order data parsed in onSuccess.
        RetrofitFactory.create(ApiService.class)
                .openVip(
                        Tools.getToken(),
                        "vip_current_price",
                        "1",
                        type
                ).enqueue(new HttpCallback<String>() {
            @Override
            public void onStart(Call<String> call) {
                super.onStart(call);
                LoadingUtil.getInstance().showLoading();
            }

            @Override
            public void onError(Call<String> call, HttpError e) {
                Toasty.normal(context,e.getMessage()).show();
                // The loading shown in onStart is hidden here on error, but onSuccess leaves it
                // showing; in this file openVIP's onCompleted is the other place that hides it.
                LoadingUtil.getInstance().dismisLoading();
            }

            @Override
            public void onSuccess(Call<String> call, String response) {
                PayBean payBean = new PayBean();
                // The response string is parsed as PayBean.DataDTO; type and payType vip are set
                // so the success event can carry the order sn and vip.
                payBean.setData(GsonUtil.jsonToBean(response, PayBean.DataDTO.class));
                payBean.setType(type);
                payBean.setPayType("vip");
                if(payBean.getType() == 1) {
                    WeChatTools.pay(context,payBean);
                } else if(payBean.getType() == 2) {
                    // payV2 blocks until the payment screen returns, so it runs on a new thread
                    // rather than the main thread, and every outcome is reported through EventBus
                    // instead of a return value.
                    Thread payThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask((Activity) context);
                            Map<String, String> result = alipay.payV2(payBean.getData().getOrderInfo(), true);
                            Log.e("alipayResult=",""+result);
                            // Only 9000 is posted as success with the order sn and payType; 8000
                            // shows the confirming toast and is still posted as a failure, as is
                            // any other status.
                            if ("9000".equals(result.get("resultStatus"))) {
                                //支付成功
                                EventBus.getDefault().post(new PayResultBean(
                                        true,payBean.getData().getSn(), payBean.getPayType()));
                            } else if ("8000".equals(result.get("resultStatus"))) {
                                //Toast须在主线程显示
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toasty.normal(context, "支付结果确认中").show();
                                    }
                                });
                                EventBus.getDefault().post(new PayResultBean(false));
                            } else {
                                EventBus.getDefault().post(new PayResultBean(false));
                            }
                        }
                    });
                    payThread.start();
                }
            }
        });
    }

    //开通VIP后调用服务器更新VIP状态
    public void openVIP(String sn) {
        // Called with the order sn after payment and sends it with the token and the channel read
        // from the context.
        RetrofitFactory.create(ApiService.class)
                .openVIP(
                        sn,
                        Tools.getToken(),
                        Tools.getChannel(context)
                ).enqueue(new HttpCallback<String>() {
            @Override
            public void onStart(Call<String> call) {
                super.onStart(call);
            }

            @Override
            public void onError(Call<String> call, HttpError e) {
                Toasty.normal(context,e.getMessage()).show();
            }

            @Override
            public void onSuccess(Call<String> call, String response) {
                // Updates the cached login result and writes it back under
                // CACHE_USER_LOGIN_RESULT, the same key TaokeRelationIdTools writes, so the stored
                // copy carries is_vip 1.
                LoginResultBean loginResult = Tools.getLoginResult();
                loginResult.setIs_vip(1);  //设置VIP状态
                CacheUtil.put("CACHE_USER_LOGIN_RESULT",loginResult);

                //通知登录状态刷新
                EventBus.getDefault().post(new LoginStatuBean(false));
            }

            @Override
            public void onCompleted(Call<String> call, @Nullable Throwable t) {
                super.onCompleted(call, t);
                // Loading is hidden here rather than in onError or onSuccess.
                LoadingUtil.getInstance().dismisLoading();
            }
        });
    }

}
