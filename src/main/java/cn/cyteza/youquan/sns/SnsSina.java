/*
 * Wraps the Weibo SDK for login, user-profile lookup and web-page sharing. initSina must run
 * first, because its AuthInfo backs every SsoHandler created here. Both authorize flows save the
 * parsed token with AccessTokenKeeper and then call doGetSinaUserData, which reads the token back
 * to query the profile and hands the raw response to the listener. callBack must receive the
 * activity result for SSO to finish. shareWebPageToSina downloads the image through TaskExecute,
 * then builds and sends the share message on the UI thread.
 */
package cn.cyteza.youquan.sns;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.biz.TaskExecute;
import cn.cyteza.youquan.ui.ToastUtils;
import cn.cyteza.youquan.utils.ClickCheckUtil;
import cn.cyteza.youquan.utils.HttpUtil;
import cn.cyteza.youquan.view.WaitingDialog;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.utils.Utility;

/**
 * 新浪微博sdk
 */
public class SnsSina {
	/** 微博 Web 授权类，提供登陆等功能  */
	private AuthInfo mWeiboAuth;
    /** 微博分享 SDK 实例 */
    private IWeiboShareAPI  mWeiboShareAPI = null;
    
    /**
     * Held in a field so callBack can forward results; each authorize call replaces it.
     */
    private SsoHandler mSsoHandler;

    /** 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能  */
    private Oauth2AccessToken mAccessToken;
	
	public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
	public static final String REDIRECT_URL = "http://redirect.example";
	public static final String SCOPE = "";
	
	public SnsSina(){
		
	}
	
	public void initSina(Activity context ) {
		// Uses the application context so the AuthInfo does not hold the Activity.
		mWeiboAuth = new AuthInfo(context.getApplicationContext(), APP_KEY, REDIRECT_URL, SCOPE);
	}
	
	public void doSinaLogin(final Activity activity, final SnsManage.SnsListener listener){
		// Checks whether the Weibo app package is installed; if it is not, a toast is shown and
		// authorization is not started.
		if(!ClickCheckUtil.isClientInstall(activity, "com.sina.weibo"))
		{
			ToastUtils.showToast(activity, activity.getString(R.string.uninstall_sina));
		}
		else
		{
			mSsoHandler = new SsoHandler(activity, mWeiboAuth);
			mSsoHandler.authorize(new WeiboAuthListener() {

				public void onWeiboException(WeiboException arg0) {
				}

				public void onComplete(Bundle values) {
					// 从 Bundle 中解析 Token
					mAccessToken = Oauth2AccessToken.parseAccessToken(values);
					// A valid session is saved and then used for the profile lookup; otherwise a
					// toast shows the returned code if there is one. Cancel and exception
					// callbacks do nothing, so the listener is never called on those paths.
					if (mAccessToken.isSessionValid()) {
						// 保存 Token
		                AccessTokenKeeper.writeAccessToken(activity.getApplicationContext(), mAccessToken);

		            	// Reads back the token just written, rather than using mAccessToken.
		            	doGetSinaUserData(activity, listener);
					} else {
						String code = values.getString("code");
						String message = "授权失败";
						if (!TextUtils.isEmpty(code)) {
							message = message + "\nObtained the code: " + code;
						}
						Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
					}
					
				}

				public void onCancel() {
				}
			});
		}
	}
	
	public void callBack(int requestCode, int resultCode,Intent data){//sina回调
		// Before any authorize call the handler is null, and the result is ignored.
		if(mSsoHandler != null)
		{
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);			
		}
	}
	
	/**
	 * 获取新浪微博用户数据
	 * @param activity
	 * @param listener
	 */
	public void doGetSinaUserData(final Activity activity, final SnsManage.SnsListener listener){
		// 快速获取 Token  
        Oauth2AccessToken oauth = AccessTokenKeeper.readAccessToken(activity.getApplicationContext());
        // With no stored token or an expired one, nothing happens and the listener is not called.
        if ((null != oauth) && oauth.isSessionValid()) {  
            // 获取用户信息接口  
            UsersAPI userAPI = new UsersAPI(activity.getApplicationContext(), APP_KEY, oauth);  
            // The uid string is parsed to a long; a non-numeric uid throws NumberFormatException
            // here.
            long uid = Long.valueOf(oauth.getUid());  
            userAPI.show(uid, new RequestListener() {  
            	
				public void onWeiboException(WeiboException arg0) {  
                }  
  
				public void onComplete(String response) {  
                	// Errors go to the empty onWeiboException, so only success reaches the
                	// listener.
                	listener.snsFinish(response);
                }  
            });  
        }  
	}
	
    /**
     * 分享
     */ 
    public void doSinaShare(final Activity activity, final SnsManage.SnsListener listener, String text, String picUrl){    	
    	// A new share API is created on each call. When the app is installed, it registers and
    	// then runs doSinaWapShare; otherwise nothing happens.
    	mWeiboShareAPI  = WeiboShareSDK.createWeiboAPI(activity.getApplicationContext(), APP_KEY);
    	
    	//是否安装微博客户端
    	boolean mIsInstalledWeibo = mWeiboShareAPI.isWeiboAppInstalled();
    	
    	if(mIsInstalledWeibo)
    	{
    		// 注册到新浪
    		mWeiboShareAPI.registerApp();
    		
    		doSinaWapShare(activity, listener);
    	}
    }
    
    /**
     * 新浪分享--wap
     * @param activity
     * @param listener
     */
	public void doSinaWapShare(final Activity activity, final SnsManage.SnsListener listener) {
		// 根据微博授权页面的参数创建该类的实例
		mSsoHandler = new SsoHandler(activity, mWeiboAuth);
		// The same authorize, save-token and fetch-profile flow as doSinaLogin, but without the
		// install check.
		mSsoHandler.authorize(new WeiboAuthListener() {

			public void onWeiboException(WeiboException arg0) {
			}

			public void onComplete(Bundle values) {
				// 从 Bundle 中解析 Token
				mAccessToken = Oauth2AccessToken.parseAccessToken(values);
				if (mAccessToken.isSessionValid()) {
					// 保存 Token
					AccessTokenKeeper.writeAccessToken(activity.getApplicationContext(), mAccessToken);

					doGetSinaUserData(activity, listener);
				} else {
					String code = values.getString("code");
					String message = "授权失败";
					if (!TextUtils.isEmpty(code)) {
						message = message + "\nObtained the code: " + code;
					}
					Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
				}
				
			}

			public void onCancel() {
			}
		});
	}
	
	/**
	 * 分享页面
	 * @param context
	 * @param des
	 */
	public void shareWebPageToSina(final Activity context, final String picUrl, final String shareUrl,
			final String title, final String des){
		
		// Same install check as login; on failure only a toast is shown.
		if(!ClickCheckUtil.isClientInstall(context, "com.sina.weibo"))
		{
			ToastUtils.showToast(context, context.getString(R.string.uninstall_sina));
		}
		else
		{
			// Shown before the background download and hidden on the UI thread once the bitmaps
			// are ready.
			WaitingDialog.show(context);
			Runnable runable = new Runnable(){

				@Override
				public void run() {
					//顺序：1、获取图片；2、初始化SDK；3、构造对象；4、发送请求
					//图片获取
					final Bitmap bitmap = HttpUtil.getImageBitmap(picUrl);  
					//大图
					final Bitmap bigBm = HttpUtil.getImageBitmap(picUrl);  
					
					// The SDK calls and the dialog must run on the UI thread, so the work is
					// posted back.
					context.runOnUiThread(new Runnable() {  
	                    @Override  
	                    public void run() {  
	                    	WaitingDialog.hide();
	                		//SDK初始化
	                		IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, APP_KEY);
	                    	
	                    	//初始化微博
	                		mWeiboShareAPI.registerApp();
	                		
	                    	//判断本地是否安装
	                		final boolean isInstalledWeibo = mWeiboShareAPI.isWeiboAppInstalled();
	                		
	                		//构造对象
		            		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();	// 初始化微博的分享消息
		                    
		                    ImageObject imageObject = new ImageObject();	// 创建ImageObject
		                    imageObject.setImageObject(bigBm);	// 设置分享图片
		                    weiboMessage.imageObject = imageObject;	// 设置ImageObject对象
		                    
		                    WebpageObject mediaObject = new WebpageObject();
		            		// A fresh GUID gives each web-page object a unique identity.
		            		mediaObject.identify = Utility.generateGUID();	// 创建多媒体对象
		            		mediaObject.title = title;
		            		mediaObject.description = des;
		            		mediaObject.setThumbImage(bitmap);		// 设置缩略图
		                    mediaObject.actionUrl = shareUrl;
		            		mediaObject.defaultText = title;
		            		weiboMessage.mediaObject = mediaObject;	// 设置webPage对象为分享内容
		            		
		            		// 初始化发送消息请求
		                    SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		                    // The transaction id is the current time in milliseconds as a string,
		                    // e.g. 1700000000000 becomes "1700000000000".
		                    request.transaction = String.valueOf(System.currentTimeMillis());
		                    request.multiMessage = weiboMessage; 
		                    
		                    if(isInstalledWeibo){
		                        mWeiboShareAPI.sendRequest(context, request);
		                    } else{                
		                        // Without the app, the request goes through web authorization,
		                        // using the stored token or "" when none is stored. A successful
		                        // auth saves the new token.
		                        AuthInfo authInfo = new AuthInfo(context.getApplicationContext(), APP_KEY, REDIRECT_URL, SCOPE);
		                        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(context.getApplicationContext());
		                        String token = "";
		                        if (accessToken != null) {
		                            token = accessToken.getToken();
		                        }
		                        mWeiboShareAPI.sendRequest(context, request, authInfo, token, new WeiboAuthListener(){
		
									@Override
									public void onWeiboException(WeiboException arg0) {									
									}

									@Override
									public void onCancel() {									
									}

									@Override
									public void onComplete(Bundle bundle) {
									    Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
					                    AccessTokenKeeper.writeAccessToken(context.getApplicationContext(), newToken);
									}});
		                    }
	                    }
					});
				}				
			};
			
			// Hands the runnable to TaskExecute.executeImage; the download runs there, and UI work
			// is posted back through runOnUiThread.
			TaskExecute.executeImage(runable);
		}		      		
	}
	
}
