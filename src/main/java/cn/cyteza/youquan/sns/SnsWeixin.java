/*
 * Wraps the WeChat Open SDK in a lazily created singleton that sends login and share requests from
 * an activity. init must run first, since it creates and registers the api object that every other
 * method uses. doLogin and the web page share stop with a toast when the client is not installed.
 * Text shares go straight to send, while web page shares first download the thumbnail on a
 * background task, then build and send the message on the UI thread.
 */
package cn.cyteza.youquan.sns;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import cn.cyteza.youquan.biz.TaskExecute;
import cn.cyteza.youquan.utils.HttpUtil;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录与分享 (微信开放平台 SDK); 没有安装微信时只提示
 */
public class SnsWeixin {

	public static final String APP_ID = "YOUR_WX_APP_ID";

	/**
	 * Created on the first instance() call and kept for the life of the process.
	 */
	private static SnsWeixin weixin;

	private IWXAPI api;

	private SnsWeixin() {
	}

	public static SnsWeixin instance() {
		if (weixin == null) {
			weixin = new SnsWeixin();
		}
		return weixin;
	}

	public void init(Activity context) {
		api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
		api.registerApp(APP_ID);
	}

	private boolean checkInstall(Activity context) {
		if (!api.isWXAppInstalled()) {
			Toast.makeText(context, "您还没有安装微信客户端", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * 微信授权登录, 授权码由微信回调写入 SnsManage.weiXinCode
	 */
	public void doLogin(Activity context) {
		if (checkInstall(context)) {
			SendAuth.Req req = new SendAuth.Req();
			// snsapi_userinfo asks for profile access; the state string comes back unchanged with
			// the authorization result.
			req.scope = "snsapi_userinfo";
			req.state = "youquan_login";
			api.sendReq(req);
		}
	}

	/**
	 * 分享文字
	 *
	 * @param flag 0 微信好友, 1 朋友圈
	 */
	public void sharTextToWeixin(int flag, String des) {
		WXMediaMessage msg = new WXMediaMessage(new WXTextObject(des));
		msg.description = des;
		send(flag, msg);
	}

	/**
	 * 分享网页, 缩略图在后台下载
	 *
	 * @param flag 0 微信好友, 1 朋友圈
	 */
	public void shareWebPageToWeixin(final Activity context, final int flag, final String picUrl,
			final String shareUrl, final String title, final String des) {
		if (!checkInstall(context)) {
			return;
		}
		TaskExecute.executeImage(new Runnable() {
			@Override
			public void run() {
				// Runs off the main thread; a null bitmap means the page is shared without a
				// thumbnail.
				final Bitmap bitmap = HttpUtil.getImageBitmap(picUrl);
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(shareUrl));
						msg.title = title;
						msg.description = des;
						if (bitmap != null) {
							// Scaled to 120x120 px whatever the source aspect ratio.
							msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120, true));
						}
						send(flag, msg);
					}
				});
			}
		});
	}

	private void send(int flag, WXMediaMessage msg) {
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The millisecond timestamp serves as a per-request transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// Only flag 1 picks the timeline; 0 and any other value share to a chat.
		req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}
}
