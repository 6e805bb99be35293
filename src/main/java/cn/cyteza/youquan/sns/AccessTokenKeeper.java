/*
 * Saves a Weibo Oauth2AccessToken's uid, token, refresh token and expiry into a private
 * SharedPreferences file, and rebuilds a token from that file. writeAccessToken and
 * readAccessToken share the file name and keys, so the two must stay in step.
 */
package cn.cyteza.youquan.sns;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 保存与读取微博授权 Token
 */
public class AccessTokenKeeper {
	private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

	private static final String KEY_UID = "uid";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	/**
	 * Stores what getExpiresTime returns, and readAccessToken hands it back to setExpiresTime
	 * unchanged.
	 */
	private static final String KEY_EXPIRES_IN = "expires_in";
	private static final String KEY_REFRESH_TOKEN = "refresh_token";

	public static void writeAccessToken(Context context, Oauth2AccessToken token) {
		// A null context or token makes the call return without writing anything.
		if (null == context || null == token) {
			return;
		}
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		// apply() saves in the background, so the new values are visible to reads at once, before
		// they reach disk.
		pref.edit()
				.putString(KEY_UID, token.getUid())
				.putString(KEY_ACCESS_TOKEN, token.getToken())
				.putString(KEY_REFRESH_TOKEN, token.getRefreshToken())
				.putLong(KEY_EXPIRES_IN, token.getExpiresTime())
				.apply();
	}

	/**
	 * 没有保存过时返回的 Token 为空 (无效)
	 */
	public static Oauth2AccessToken readAccessToken(Context context) {
		// Returns null only for a null context; otherwise a token object is always returned.
		if (null == context) {
			return null;
		}
		Oauth2AccessToken token = new Oauth2AccessToken();
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		token.setUid(pref.getString(KEY_UID, ""));
		token.setToken(pref.getString(KEY_ACCESS_TOKEN, ""));
		token.setRefreshToken(pref.getString(KEY_REFRESH_TOKEN, ""));
		token.setExpiresTime(pref.getLong(KEY_EXPIRES_IN, 0));
		return token;
	}
}
