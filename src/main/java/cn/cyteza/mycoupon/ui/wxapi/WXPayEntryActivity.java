/*
 * Overrides onResp for payment callbacks: a PayResp's extData is read as JSON, and its sn and
 * payType go out in a PayResultBean on EventBus along with a success flag. Intent handling is
 * inherited from WXEntryActivity.
 */
package cn.cyteza.mycoupon.ui.wxapi;

import com.android.openlib.pay.PayResultBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付回调: 支付结果带回下单时放在 extData 里的 sn 和 payType, 以 PayResultBean 发出(同支付宝)
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof PayResp) {
            try {
                // Text that is not valid JSON throws here, so nothing is posted, but the activity
                // still finishes.
                JSONObject extData = new JSONObject(((PayResp) baseResp).extData);
                // Success only on ERR_OK; cancel and error codes give false. optString does not
                // throw for a missing key.
                EventBus.getDefault().post(new PayResultBean(baseResp.errCode == BaseResp.ErrCode.ERR_OK,
                        extData.optString("sn"), extData.optString("payType")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
