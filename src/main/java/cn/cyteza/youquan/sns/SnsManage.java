/*
 * Static entry point for social login and sharing through WeChat, QQ and Weibo, keeping one
 * platform helper per static field. The init methods fill those fields and release clears them, so
 * every share or login call needs its platform initialized first; showSharePop does this itself by
 * initializing all three each time it opens. The popup wires each platform button to a shareTo
 * method, which unpacks the share bean and passes it to a platform method that first checks the
 * fields with checkData. Closing the popup posts EventModel 2005 on the default EventBus. WeChat
 * login chains two DM.process requests: it exchanges the code for a token, then fetches the user
 * info.
 */
package cn.cyteza.youquan.sns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.InputData;
import cn.cyteza.youquan.bean.InputMdData;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.bean.event.EventModel;
import cn.cyteza.youquan.biz.DM;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.biz.LoginHelper;
import cn.cyteza.youquan.biz.PopupDialog;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.ShareModel;
import cn.cyteza.youquan.view.DataHelper;
import cn.cyteza.youquan.view.ViewHelper;

import com.bumptech.glide.Glide;
import com.tencent.tauth.IUiListener;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SnsManage {

	//分享来源：分享
	public static final int SHARE = 1;
	
	//分享来源：邀请
	public static final int INVITE = 2;
	
	//分享来源：订单
	public static final int ORDERSHARE = 3;
	
	public static final String shareTitle = "title";
	public static final String shareDes = "des";
	public static final String shareImage = "image";
	public static final String shareUrl = "url";
	
	public static final String shareItemId = "itemid";
	public static final String shareFlag = "flag";
	
	/**
	 * Platform helpers shared by every static method. Share and login calls dereference them
	 * without a null check, so the matching init method must have run since the last release.
	 */
	private static SnsTencent st;
	private static SnsSina sina;
	private static SnsWeixin weixin;
	
	/**
	 * Private so the class is used only through its static members.
	 */
	private SnsManage(){}
	
	/**
	 * 初始化qq和微信
	 * @param context
	 */
	public static void initSns(Activity context){
		// Only WeChat and QQ are set up here; Sina needs initSina, which showSharePop calls
		// separately.
		initWeixin(context);
        doQQInit(context);
	}
	
	/**
	 * 分享弹出框 分享内容使用全局数据
	 * @param context
	 * @param shareType
	 */
	public static void showSharePop(Activity context, int shareType){
		//初始化分享数据
		DataHelper.initShareData(context);
		// DataHelper.initShareData fills GlobalData.SHARE before it is passed on, and a no-op
		// listener stands in for the caller's.
		showSharePop(context,GlobalData.SHARE, shareType, new PopupDialog.IButtonClickListener() {
			@Override
			public void onDlgBtnClick(int which, String edtStr) {
			}
		});
	}
	
	/**
	 * Same popup, but with caller-supplied data and a listener that ignores button clicks.
	 */
	public static void showSharePop(Activity context, ShareModel.ShareData bean, int shareType){
		showSharePop(context, bean, shareType, new PopupDialog.IButtonClickListener() {
			
			@Override
			public void onDlgBtnClick(int which, String edtStr) {
			}
		});
	}
	
	/**
	 * 分享弹出框
	 * @param context
	 * @param bean
	 * @param shareType
	 */
	public static void showSharePop(Activity context, final ShareModel.ShareData bean, final int shareType, final PopupDialog.IButtonClickListener listerner){
		// A null bean opens no dialog, and no dismiss event is posted.
		if(bean != null){
			// Re-initializing on every open means the click handlers below never meet a null
			// helper, even after release.
			initSina(context);
			initSns(context);

			final Dialog d =  ViewHelper.getDialog(context, 1);
			Window window = d.getWindow();
			// Tapping outside also dismisses, which still fires the dismiss listener, but the
			// button listener is not called.
			d.setCanceledOnTouchOutside(true);
			window.setGravity(Gravity.CENTER);
			d.setContentView(R.layout.pop_share);

			//增加图片
			Glide.with(context).load(R.drawable.share_wxfriicon01).into((ImageView)d.findViewById(R.id.weChatFri));
			Glide.with(context).load(R.drawable.share_wxquan01).into((ImageView)d.findViewById(R.id.weChatZone));
			Glide.with(context).load(R.drawable.share_sinaicon01).into((ImageView)d.findViewById(R.id.sina));
			Glide.with(context).load(R.drawable.share_qqfriicon01).into((ImageView)d.findViewById(R.id.tencentFri));
			Glide.with(context).load(R.drawable.share_qqqoozicon01).into((ImageView)d.findViewById(R.id.tencentZone));

			// The root layout is sized to the window width and height from GlobalData.dataBean, so
			// the popup fills the screen.
			LinearLayout layout = (LinearLayout)d.findViewById(R.id.layout);
			layout.setLayoutParams(new FrameLayout.LayoutParams(GlobalData.dataBean.getWinW(context),
					GlobalData.dataBean.getWinH(context)));

			// Both close buttons report which=0 to the listener before dismissing.
			d.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					listerner.onDlgBtnClick(0, "");
					d.dismiss();				
				}
			});

			d.findViewById(R.id.bom_close).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					listerner.onDlgBtnClick(0, "");
					d.dismiss();				
				}
			});

			//微信好友
			d.findViewById(R.id.weixin_fri).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The share buttons report which=1 before sharing and dismissing; the Weibo
					// button reports only after dismissing.
					listerner.onDlgBtnClick(1, "");

					shareToWxFri(context, bean, shareType);

					d.dismiss();
				}
			});

			//微信朋友圈
			d.findViewById(R.id.weixin_qone).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					listerner.onDlgBtnClick(1, "");

					shareToWxZone(context, bean, shareType);

					d.dismiss();
				}
			});

			//qqQQ空间
			d.findViewById(R.id.qq_qone).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					listerner.onDlgBtnClick(1, "");

					shareToQQZone(context, bean, shareType);

					d.dismiss();
				}
			});

			//QQ好友
			d.findViewById(R.id.qq_fri).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					listerner.onDlgBtnClick(1, "");

					shareToQQFri(context, bean, shareType);

					d.dismiss();

				}
			});

			//微博
			d.findViewById(R.id.xina).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					shareToSina(context, bean, shareType);

					d.dismiss();

					listerner.onDlgBtnClick(1, "");
				}
			});

			//关闭时发送事件
			d.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					EventBus.getDefault().post(new EventModel(2005));
				}
			});

			d.show();
		}
	}
	
	
	/**
	 * 微信分享好友
	 * @param context
	 * @param bean
	 * @param shareType
	 */
	public static void shareToWxFri(final Activity context, final ShareModel.ShareData bean, final int shareType){
		// shareType is not forwarded; only the bean's picture, URL, title and description reach
		// the WeChat call.
		if(bean != null){
			wxSharePageToFri(context, bean.getSharePic(), 
					bean.getShareUrl(), bean.getShareTitle(), bean.getShareDes());
		}
	}
	
	/**
	 * 微信分享朋友圈
	 * @param context
	 * @param bean
	 * @param shareType
	 */
	public static void shareToWxZone(final Activity context, final ShareModel.ShareData bean, final int shareType){
		if(bean != null){
			wxSharePageToFriCircle(context, bean.getSharePic(),
					bean.getShareUrl(), bean.getShareTitle(), bean.getShareDes());
		}
	}
	
	/**
	 * QQ好友分享
	 * @param context
	 * @param bean
	 * @param shareType
	 */
	public static void shareToQQFri(final Activity context, final ShareModel.ShareData bean, final int shareType){
		if(bean != null){
			qqShareToSelf(context, bean.getSharePic(), bean.getShareUrl(), 
					bean.getShareTitle(), bean.getShareDes());
		}
	}
	
	/**
	 * QQ空间分享
	 * @param context
	 * @param bean
	 * @param shareType
	 */
	public static void shareToQQZone(final Activity context, final ShareModel.ShareData bean, final int shareType){
		if(bean != null){
			qqShareToZone(context, bean.getSharePic(), bean.getShareUrl(), 
					bean.getShareTitle(), bean.getShareDes());
		}
	}
	
	/**
	 * 微博分享
	 * @param context
	 * @param bean
	 * @param shareType
	 */
	public static void shareToSina(final Activity context, final ShareModel.ShareData bean, final int shareType){
		if(bean != null){
			sinaSharePageToWeibo(context, bean.getSharePic(), bean.getShareUrl(),
					bean.getShareTitle(), bean.getShareDes());
		}
	}
	
	/**
	 * 日志
	 * @param id
	 * @param flag
	 * @param other
	 */
	private static void doLog(int id, String flag, String other){
	}
	

	public static String weiXinCode = "";
	public static boolean ISWXLOGIN = false;
	
	/**
	 * QQ登录
	 * @param context
	 */
	public static void doQQLogin(Activity context, IUiListener listener){
		// Refreshes st and initializes it before logging in, so this works without an earlier
		// doQQInit.
		st = SnsTencent.instance();
		st.init(context);
		st.dologin(context, listener);
	}
	
	/**
	 * qq
	 * @param context
	 */
	public static void doQQInit(Activity context){
		st = SnsTencent.instance();
		st.init(context);
	}
	
	/**
	 * After this, any share or login call needs its init method again; showSharePop re-initializes
	 * on its own.
	 */
	public static void release(){
		st = null;
		sina = null;
		weixin = null;
	}
	
	/**
	 * 新浪
	 * 
	 * @param context
	 */
	public static void initSina(Activity context ) {
		// Unlike QQ and WeChat, a new SnsSina is created on each call. A login started on an
		// earlier instance loses its SsoHandler, and sinaCallback then forwards to a handler that
		// is still null, so the result is dropped.
		sina = new SnsSina();
		sina.initSina(context);
	}
	
	public static void doSinaLogin(Activity context, SnsListener listener){
		// Requires initSina first, since sina is dereferenced directly.
		sina.doSinaLogin(context, listener);
	}
	
	public static void sinaCallback(int requestCode, int resultCode, Intent data){
		// Must be fed the activity result so the Weibo SSO authorization can complete.
		sina.callBack(requestCode, resultCode, data);
	}
	
	public interface SnsListener extends Serializable{
		/**
		 * The response type depends on the platform; SnsSina passes the raw user-info response
		 * string.
		 */
		public void snsFinish(Object response);
	}
	
	public static void sinaSharePageToWeibo(Activity context, String picUrl, String shareUrl,
			String title, String des){		
		if(checkData(context, picUrl, shareUrl, title, des)){
			sina.shareWebPageToSina(context, picUrl, shareUrl, title, des);
		}
	}
		
	/**
	 * Returns true only when all four strings are non-empty. For example, an empty title shows the
	 * toast, returns false, and the caller skips the share.
	 */
	private static boolean checkData(Activity context, String picUrl, String shareUrl, 
			String title, String des){
		boolean result = true;
		if(TextUtils.isEmpty(picUrl) || TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(title) || 
				TextUtils.isEmpty(des)){
			result = false;
			
			Toast.makeText(context, "分享数据有为空", Toast.LENGTH_SHORT).show();
		}
		
		return result;
	}
	
	//--------------------------------------------微信--------------------------------------
	
	public static void initWeixin(Activity context){
		// WeChat uses a singleton, so repeated calls re-init the same object.
		weixin = SnsWeixin.instance();
		weixin.init(context);
	}
	
	public static void openWeixinLogin(Activity context){
		// Initializes first, so login works without a prior initSna call.
		initWeixin(context);
		weixin.doLogin(context);
	}
	
	/*微信分享----------------------------------------------------------------*/
	public static void wxSharePageToFri(Activity context, String picUrl, String shareUrl, 
			String title, String des){
		if(checkData(context, picUrl, shareUrl, title, des)){
			// Scene 0 is used for the friend share here, and 1 for the circle share below.
			weixin.shareWebPageToWeixin(context, 0, picUrl, shareUrl, title, des);
		}
	}
	
	public static void wxSharePageToFriCircle(Activity context, String picUrl, String shareUrl, 
			String title, String des){
		if(checkData(context, picUrl, shareUrl, title, des)){
			weixin.shareWebPageToWeixin(context, 1, picUrl, shareUrl, title, des);
		}
	}
	
	//分享文字到微信
	public static void wxShareTextToFri(String des){
		// Text sharing neither initializes weixin nor checks the text, so initWeixin must have run
		// earlier.
		weixin.sharTextToWeixin(0, des);
	}
	
	//分享文字到朋友圈
	public static void wxShareTextToFriCircle(String des){
		weixin.sharTextToWeixin(1, des);
	}
	/*微信分享结束----------------------------------------------------------------*/
	
	/*qq分享----------------------------------------------------------------*/
	public static void qqShareToSelf(Activity context, String imageUrl, String targetUrl, 
			String title, String des){
		// The literal "url" is checked instead of targetUrl, so only the image, title and
		// description are tested; a null targetUrl still passes.
		if(checkData(context, imageUrl, "url", title, des)){
			// The argument order is title, target, description, image, which differs from the
			// checkData order.
			st.shareToQQFri(context, title, targetUrl, des, imageUrl);
		}
	}
	
	public static void qqShareToZone(Activity context, String imageUrl, String targetUrl, 
			String title, String des){
		if(checkData(context, imageUrl, "url", title, des)){
			// The QQ Zone call takes a list of images, so the single image is wrapped in one.
			ArrayList<String> array = new ArrayList<String>();
			array.add(imageUrl);
			
			st.shareToQQZoneManyImageText(context, title, des, targetUrl, array);
		}
	}
	/*qq分享----------------------------------------------------------------*/
	
	public static void openQQAppTalk(String qq){
	}
	
	/**
	 * 登录
	 * @param activity
	 * @param code
	 * @param loginListener
	 */
	public static void doWeixinLoginData(final Activity activity, final String code,
	final LoginHelper.LoginListener loginListener) {
		// Builds the OAuth token request from the code that the WeChat login returned.
		String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID"
				+ "&secret=YOUR_WX_APP_SECRET" + "&code=" + code + "&"	+ "grant_type=authorization_code";
		DM.process(url, new ITaskListener() {
			public void taskFinished(ResultData result) {
				// If the result is null or has no access_token, the chain stops and loginListener
				// is never called.
				if(result != null) {
					if(! TextUtils.isEmpty(result.getString("access_token"))) {
						// The second request uses the access_token and openid taken from the first
						// response.
						String getUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + 
								result.getString("access_token") + "&openid=" + result.getString("openid");
						DM.process(getUserInfoUrl, new ITaskListener() {
							
							@Override
							public void taskFinished(ResultData result) {
								if(result != null) {
									// The listener receives the user-info result as is; a null
									// result is ignored.
									loginListener.loginFinished(result);
								}
									
							}
						}, activity);
					}
				}
				
			}
		}, activity);
	}
	
	private static void doShareData(Context context){
		InputData input = new InputData();
		
		DM.process("user/getsharedata", input, new InputMdData(), new ITaskListener() {
			
			@Override
			public void taskFinished(ResultData data) {
				if(data != null){
					data.getModel("r");
				}
			}
		});
	}
}
