/*
 * Wraps the QQ SDK's Tencent object for login and sharing behind a lazily created singleton. init
 * must run before dologin or either share method, because they use the tencent field without a
 * null check. Login saves the openid to preferences and then fetches user info for the caller's
 * listener.
 */
package cn.cyteza.youquan.sns;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.cyteza.youquan.biz.SharePrefData;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * QQ 登录与分享 (QQ 互联 SDK)
 */
public class SnsTencent {

	public static final String APP_ID = "YOUR_QQ_APP_ID";

	private static SnsTencent st;

	private Tencent tencent;

	private SnsTencent() {
	}

	public static SnsTencent instance() {
		// Creates the instance on the first call and returns that same one afterwards.
		if (st == null) {
			st = new SnsTencent();
		}
		return st;
	}

	public void init(Activity context) {
		// Only the first init creates the Tencent; later calls keep it, and the application
		// context is passed so the Activity itself is not kept.
		if (tencent == null) {
			tencent = Tencent.createInstance(APP_ID, context.getApplicationContext());
		}
	}

	/**
	 * 登录成功后取用户资料, listener 收到含 nickname 的 JSONObject; openid 存入 "openid"
	 */
	public void dologin(final Activity context, final IUiListener listener) {
		tencent.login(context, "all", new IUiListener() {
			@Override
			public void onComplete(Object response) {
				String openId = ((JSONObject) response).optString("openid");
				// The openid is saved before the user info request, so it is stored even if that
				// second step fails.
				SharePrefData.saveStrToPref(context, "openid", openId);
				// The caller's listener gets the user info result, not the login response; login
				// errors and cancels are forwarded to it as well.
				new UserInfo(context, tencent.getQQToken()).getUserInfo(listener);
			}

			@Override
			public void onError(UiError error) {
				listener.onError(error);
			}

			@Override
			public void onCancel() {
				listener.onCancel();
			}
		});
	}

	/**
	 * 分享到QQ好友
	 */
	public void shareToQQFri(Activity context, String title, String targetUrl, String summary, String imageUrl) {
		// Note the argument order title, targetUrl, summary, imageUrl, which differs from
		// shareToQQZoneManyImageText.
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targetUrl);
		params.putString("imageUrl", imageUrl);
		tencent.shareToQQ(context, params, new ShareListener(context));
	}

	/**
	 * 分享到QQ空间 (图文)
	 */
	public void shareToQQZoneManyImageText(Activity context, String title, String summary, String targetUrl,
			ArrayList<String> imageUrls) {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targetUrl);
		// Here imageUrl holds a list of strings, where the friend share puts a single string under
		// the same key.
		params.putStringArrayList("imageUrl", imageUrls);
		tencent.shareToQzone(context, params, new ShareListener(context));
	}

	/**
	 * 分享结果只提示失败原因
	 */
	private static class ShareListener implements IUiListener {
		private final Activity context;

		ShareListener(Activity context) {
			this.context = context;
		}

		@Override
		public void onComplete(Object response) {
		}

		@Override
		public void onError(UiError error) {
			// The toast text is the SDK's errorDetail; success and cancel show nothing.
			Toast.makeText(context, error.errorDetail, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel() {
		}
	}
}
