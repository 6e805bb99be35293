/*
 * Receives WeChat SDK callbacks. The intent from the first launch or from reuse is handed to
 * WeChatConstants.wx_api, which calls onReq or onResp back. A successful login response passes its
 * code to ThirdLoginUtils.getWeixinToken, and a successful share posts a WXShareResultBean on
 * EventBus. Failed or cancelled responses post nothing, and the activity closes after every
 * response.
 */
package cn.cyteza.mycoupon.ui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.cyteza.mycoupon.ui.utils.ThirdLoginUtils;

import com.android.openlib.wechat.WXShareResultBean;
import com.android.openlib.wechat.WeChatConstants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调(登录、分享): 授权成功用 code 登录, 分享成功发出 WXShareResultBean
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatConstants.wx_api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the stored intent so that a later getIntent returns this newer one.
        setIntent(intent);
        WeChatConstants.wx_api.handleIntent(intent, this);
    }

    /**
     * Requests that come from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (baseResp instanceof SendAuth.Resp) {
                new ThirdLoginUtils(getApplicationContext()).getWeixinToken(((SendAuth.Resp) baseResp).code);
            } else if (baseResp instanceof SendMessageToWX.Resp) {
                EventBus.getDefault().post(new WXShareResultBean());
            }
        }
        // Finishes for every response, errors and other response types too, since the activity
        // sets no content to show.
        finish();
    }
}
