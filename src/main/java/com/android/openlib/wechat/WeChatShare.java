/*
 * Sends content to WeChat through the shared API object in WeChatConstants. The mini program and
 * web page methods first check that the client is installed, showing a toast if it is not. They
 * then wrap their object in a message. Picture sharing checks silently and decodes base64 data.
 * All three end in send, which sets the title and description and posts a request to the chosen
 * scene.
 */
package com.android.openlib.wechat;

import android.content.Context;
import android.util.Base64;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import es.dmoral.toasty.Toasty;

public class WeChatShare {
    /**
     * 小程序原始 id
     */
    public static final String MINI_PROGRAM_USER_NAME = "YOUR_MINI_PROGRAM_ID";

    /**
     * 分享小程序给微信好友；url 为对应的 H5 页面（低版本微信打开它），# 后的路径为小程序页面路径
     */
    public static void shareSmallApp(Context context, String url, String title, String description) {
        if (!isInstalled(context)) {
            return;
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = url;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = MINI_PROGRAM_USER_NAME;
        // The path is everything after the first "#/": "a#/pages/item?id=3" gives
        // "pages/item?id=3", and with no "#/" the path is empty.
        int hash = url.indexOf("#/");
        miniProgram.path = hash >= 0 ? url.substring(hash + 2) : "";
        send(new WXMediaMessage(miniProgram), title, description, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享网页到朋友圈
     */
    public static void shareUrl(Context context, String url, String title, String description) {
        if (!isInstalled(context)) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        send(new WXMediaMessage(webpage), title, description, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 分享图片
     *
     * @param data  base64 图片（可带 data:image/...;base64, 前缀）
     * @param scene 0 微信好友，1 朋友圈
     */
    public static void sharePicture(String data, int scene) {
        // No Context is passed here, so a missing client returns without a toast.
        if (!WeChatConstants.wx_api.isWXAppInstalled()) {
            return;
        }
        WXImageObject image = new WXImageObject();
        // Decodes everything after the first comma. Without a comma, indexOf returns -1 and the
        // whole string is decoded, so plain base64 works too.
        image.imageData = Base64.decode(data.substring(data.indexOf(',') + 1), Base64.DEFAULT);
        // Any scene other than 1 goes to a chat.
        send(new WXMediaMessage(image), null, null,
                scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
    }

    private static boolean isInstalled(Context context) {
        if (!WeChatConstants.wx_api.isWXAppInstalled()) {
            Toasty.normal(context, "您的设备未安装微信客户端").show();
            return false;
        }
        return true;
    }

    private static void send(WXMediaMessage message, String title, String description, int scene) {
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current millisecond time serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        WeChatConstants.wx_api.sendReq(req);
    }
}
