package cn.cyteza.mycoupon.ui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.openlib.pay.PayResultBean;
import com.android.openlib.wechat.WeChatConstants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付回调: 支付结果带回下单时放在 extData 里的 sn 和 payType, 以 PayResultBean 发出(同支付宝)
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatConstants.wx_api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeChatConstants.wx_api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof PayResp) {
            try {
                JSONObject extData = new JSONObject(((PayResp) baseResp).extData);
                EventBus.getDefault().post(new PayResultBean(baseResp.errCode == BaseResp.ErrCode.ERR_OK,
                        extData.optString("sn"), extData.optString("payType")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
