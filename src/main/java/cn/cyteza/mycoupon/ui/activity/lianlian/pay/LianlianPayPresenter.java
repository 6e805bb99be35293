/*
 * Confirms a Lianlian order in a dialog that requires an agreement checkbox, then submits it
 * through ApiService.lianlianPay and starts the payment SDK chosen by the bean's payment method.
 * Type 1 goes to WeChatTools, and type 2 goes to Alipay's PayTask on a worker thread. The Alipay
 * outcome is posted to EventBus as a PayResultBean tagged "lianlian", which the pay activity
 * consumes. A loading indicator is shown when the request starts and hidden when it completes.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian.pay;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.LinalianPayBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;

import com.alipay.sdk.app.PayTask;
import com.android.baselib.loading.LoadingUtil;
import com.android.openlib.pay.PayBean;
import com.android.openlib.pay.PayResultBean;
import com.android.openlib.wechat.WeChatTools;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class LianlianPayPresenter extends BasePresenterImpl<LianlianPayContract.View> implements LianlianPayContract.Presenter {
    @Override
    public void tipDialog(Activity activity, LinalianPayBean linalianPayBean) {
        // The left button only dismisses and the right button submits when the box is checked.
        // Tapping the agreement text toggles the checkbox, so both the box and its label change
        // the same state.
        AnyLayer.dialog()
                .contentView(R.layout.dialog_lianlian_pay_tip)
                .backgroundDimDefault()
                .onClickToDismiss(R.id.leftBtn)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        CheckBox agreement = ((CheckBox) layer.getView(R.id.agreement));
                        // Without agreement the dialog stays open and only a toast appears; with
                        // it, the request starts before the dialog is dismissed.
                        if (agreement.isChecked()) {
                            startBuy(linalianPayBean);
                            layer.dismiss();

                        } else {
                            Toasty.normal(activity, "请阅读并同意以上条款").show();
                        }
                    }
                }, R.id.rightBtn)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(@NonNull Layer layer, @NonNull View v) {
                        CheckBox agreement = ((CheckBox) layer.getView(R.id.agreement));
                        agreement.setChecked(!agreement.isChecked());
                    }
                }, R.id.agreementText)
                .show();
    }

    /**
     * Requires mView to be attached with an Activity context, since the Alipay branch casts
     * getContext() to Activity.
     */
    private void startBuy(LinalianPayBean linalianPayBean) {
        RetrofitFactory.create(ApiService.class).lianlianPay(linalianPayBean)
                .enqueue(new HttpCallback<PayBean.DataDTO>() {
                    @Override
                    public void onStart(Call<PayBean.DataDTO> call) {
                        super.onStart(call);
                        LoadingUtil.getInstance().showLoading();
                    }

                    @Override
                    public void onError(Call<PayBean.DataDTO> call, HttpError e) {
                        // Errors only toast the HttpError message and post no PayResultBean, so
                        // the pay activity stays open.
                        Toasty.normal(mView.getContext(), e.getMessage()).show();
                    }

                    @Override
                    public void onSuccess(Call<PayBean.DataDTO> call, PayBean.DataDTO data) {
                        final PayBean bean = new PayBean();
                        // The type is copied from payment_method, so 1 or 2 from the activity
                        // selects the SDK branch below; any other value starts no payment.
                        bean.setType(linalianPayBean.getPayment_method());
                        bean.setPayType("lianlian");
                        bean.setData(data);

                        if (bean.getType() == 1) {
                            //微信
                            WeChatTools.pay(mView.getContext(), bean);
                        } else if (bean.getType() == 2) {
                            //支付宝
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // 构造PayTask 对象
                                    final Activity payActivity = (Activity) mView.getContext();
                                    // PayTask is built on the activity, and payV2 waits for the
                                    // Alipay flow to return its result, which is why this block
                                    // runs on a separate thread.
                                    PayTask alipay = new PayTask(payActivity);
                                    // 调用支付接口，获取支付结果
                                    Map<String, String> result = alipay.payV2(bean.getData().getOrderInfo(), true);
                                    Log.e("alipayResult=" , "" + result);

                                    // Only resultStatus "9000" posts a success event. "8000" first
                                    // toasts that the result is being confirmed, then posts a
                                    // failure like every other status, so the activity does not
                                    // finish on it.
                                    if("9000".equals(result.get("resultStatus"))){
                                        EventBus.getDefault().post(new PayResultBean(true, bean.getData().getSn(), bean.getPayType()));
                                    }else if("8000".equals(result.get("resultStatus"))){
                                        // Toasts must be shown on the UI thread
                                        payActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toasty.normal(payActivity,"支付结果确认中").show();
                                            }
                                        });
                                        EventBus.getDefault().post(new PayResultBean(false, bean.getData().getSn(), bean.getPayType()));
                                    }else{
                                        EventBus.getDefault().post(new PayResultBean(false, bean.getData().getSn(), bean.getPayType()));
                                    }
                                }
                            }).start();
                        }
                    }

                    @Override
                    public void onCompleted(Call<PayBean.DataDTO> call, @Nullable Throwable throwable) {
                        super.onCompleted(call, throwable);
                        // Pairs with showLoading in onStart, hiding the indicator once the call
                        // completes.
                        LoadingUtil.getInstance().dismisLoading();
                    }
                });
    }
}
