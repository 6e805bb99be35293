/*
 * Sends WeChat login and payment requests through the shared IWXAPI. Each method first checks that
 * the WeChat app is installed; if it is not, it shows a toast and returns without sending
 * anything.
 */
package com.android.openlib.wechat;

import android.content.Context;

import com.android.openlib.pay.PayBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import es.dmoral.toasty.Toasty;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatTools {

    public static void login(Context context){
        if (!WeChatConstants.wx_api.isWXAppInstalled()) {
            Toasty.normal(context, "您的设备未安装微信客户端").show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Scope and state are fixed strings, sent unchanged with every login request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        WeChatConstants.wx_api.sendReq(req);
    }

    public static void pay(Context context, PayBean payBean){

        if (!WeChatConstants.wx_api.isWXAppInstalled()) {
            Toasty.normal(context, "您的设备未安装微信客户端").show();
            return;
        }
        // Each signing field is copied from payBean.getData(), which must be non-null.
        // packageValue is always the constant Sign=WXPay.
        PayReq request = new PayReq();
        request.appId = WeChatConstants.APP_ID;
        request.partnerId = payBean.getData().getPartnerid();
        request.prepayId= payBean.getData().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= payBean.getData().getNoncestr();
        request.timeStamp= payBean.getData().getTimestamp();
        request.sign= payBean.getData().getPaySign();
        // extData carries the order sn and pay type as JSON, for example
        // {"sn":"A1","payType":"wx"}. JSONObject.put drops a null value, so a missing sn simply
        // leaves that key out. If put throws, the request still goes out with whatever keys were
        // added.
        JSONObject object = new JSONObject();
        try {
            object.put("sn",payBean.getData().getSn());
            object.put("payType",payBean.getPayType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.extData = object.toString();
        WeChatConstants.wx_api.sendReq(request);
    }
}
