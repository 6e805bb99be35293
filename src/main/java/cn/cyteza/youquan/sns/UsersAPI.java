/*
 * Fetches a Weibo user's profile with OkHttp, sending app key, access token and uid as query
 * parameters, and hands the raw JSON text or an error to a Weibo SDK RequestListener. The call
 * runs asynchronously on the shared client. Results and errors are posted through a main-looper
 * Handler, so the listener runs on the UI thread.
 */
package cn.cyteza.youquan.sns;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微博用户信息接口 users/show
 */
public class UsersAPI {
	private static final String API_SERVER = "https://api.weibo.com/2/users/show.json";
	/**
	 * One client for all instances, so connections and threads are shared.
	 */
	private static final OkHttpClient CLIENT = new OkHttpClient();

	private final String appKey;
	private final Oauth2AccessToken accessToken;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
		this.appKey = appKey;
		this.accessToken = accessToken;
	}

	/**
	 * 根据用户 ID 获取用户信息, 结果 (JSON 文本) 在主线程交给 listener
	 */
	public void show(long uid, final RequestListener listener) {
		HttpUrl url = HttpUrl.get(API_SERVER).newBuilder()
				.addQueryParameter("source", appKey)
				.addQueryParameter("access_token", accessToken.getToken())
				.addQueryParameter("uid", String.valueOf(uid))
				.build();
		CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, final IOException e) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onWeiboException(new WeiboException(e.getMessage()));
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String body;
				try {
					body = response.body().string();
				} catch (IOException e) {
					// A failure while reading the body is reported the same way as a network
					// failure.
					onFailure(call, e);
					return;
				}
				// Status is captured before closing; a non-2xx reply passes its body text as the
				// exception message.
				final boolean ok = response.isSuccessful();
				response.close();
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (ok) {
							listener.onComplete(body);
						} else {
							listener.onWeiboException(new WeiboException(body));
						}
					}
				});
			}
		});
	}
}
