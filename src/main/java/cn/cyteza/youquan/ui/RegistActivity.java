/*
 * Signs a user in by phone and password or through Taobao, WeChat, QQ or Weibo, then tells the
 * rest of the app that login succeeded. init wires the views, the text watchers keep the login
 * button's enabled state current, and onClick sends each button to its login path. Password login
 * parses the server reply itself in doLogin, while the social paths pass SDK results to
 * loginHelper and end in goGoal, which notifies mOnFinishListener, posts EventBus events carrying
 * enterType and data, and finishes the screen. Some flows finish in lifecycle callbacks: WeChat in
 * onResume via SnsManage.weiXinCode, the TBHelper path in onRestart via loginType, and SDK results
 * through onActivityResult.
 */
package cn.cyteza.youquan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.bean.event.EventModel;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.biz.LoginHelper;
import cn.cyteza.youquan.biz.SharePrefData;
import cn.cyteza.youquan.biz.TBHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.listener.OnFinishListener;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.model.UserLoginHelper;
import cn.cyteza.youquan.model.logic.RegisterLogic;
import cn.cyteza.youquan.sns.SnsManage;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.MyLog;
import cn.cyteza.youquan.view.ViewHelper;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginService;
import com.ali.auth.third.ui.context.CallbackContext;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity {
	private EditText edit_password, edit_phone;
	/**
	 * Values stored in loginType by onClick; only TB is acted on later, in onRestart.
	 */
	private final int TB = 1, QQ = 2, SINA = 3;
	// 用于回调，执行代码用的，
	private OnFinishListener mOnFinishListener;
	/**
	 * Defaults to -1 when the intent carries no "enter_type" extra.
	 */
	private int enterType ;// 登录后需要回传跳转的值,对应的是EventModel中的position
	private TextView login ;
	private int skipType = 0 ;
	private String skipUrl;

	/**
	 * Null when the activity was started without an "enter_data" bundle, for example through the
	 * one-argument startSelf.
	 */
	private Bundle data;//用来装EventModel需要转跳回去传递的数据

	/**
	 * Lets the anonymous listeners and callbacks below refer to this activity for toasts,
	 * preferences and finish().
	 */
	private RegistActivity activity = this;
	private boolean canClick = false;
	/**
	 * Set when the WeChat button is pressed and cleared in onResume once SnsManage.weiXinCode is
	 * present, so the code is handled only once.
	 */
	private boolean isWeixinLogin = false ; //是否在微信登录中
	private int loginType = 0 ; //用来判断是否需要再次请求登录接口的 用来区分是什么登录

	/**
	 * Puts only "enter_type" in the intent, so getIntentData finds no OnFinishListener and no data
	 * bundle in this case.
	 */
	public static void startSelf(Context context,int type){
		Intent intent = new Intent(context,RegistActivity.class);
		intent.putExtra("enter_type",type);
		context.startActivity(intent);
	}

	public static void startSelf(Context context,int type,Bundle data){
		Intent intent = new Intent(context,RegistActivity.class);
		intent.putExtra("enter_type",type);
		intent.putExtra("enter_data",data);
		context.startActivity(intent);
	}

	/**
	 * Reads the extras written by startSelf; mOnFinishListener comes from the ViewHelper.OBJTYPE
	 * extra, which startSelf never sets, so it stays null on that route.
	 */
	private void getIntentData(){
		Intent intent = getIntent();
		mOnFinishListener = intent.getParcelableExtra(ViewHelper.OBJTYPE);
		enterType = intent.getIntExtra("enter_type",-1);
		data = intent.getBundleExtra("enter_data");
	}


	private boolean isShowPs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void init() {
		SnsManage.initWeixin(this);
		SnsManage.initSina(this);
		getIntentData();
		// A non-zero skipType makes onDestroy call skipUrlCheckLogin with skipUrl; 0 when the
		// extra is absent.
		skipType = getIntent().getIntExtra(ViewHelper.IDTYPE, 0);
		skipUrl = getIntent().getStringExtra(ViewHelper.STRTYPE);

		edit_password = (EditText) getViewId(R.id.edit_password);
		edit_phone = (EditText) getViewId(R.id.edit_phone);
		login = (TextView) getViewId(R.id.login);
		// 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), so the password
		// starts masked and isShowPs starts false to match.
		edit_password.setInputType(129);

		final View ps_icon_icon = getViewId(R.id.ps_icon_icon);
		ps_icon_icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Switches between masked input (129) and TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
				// (144), swapping the icon to match.
				if (isShowPs) {
					edit_password.setInputType(129);
					ps_icon_icon.setBackgroundResource(R.drawable.eyeclose01);
				} else {
					edit_password.setInputType(144);
					ps_icon_icon.setBackgroundResource(R.drawable.eyeopen01);
				}
				// Changing the input type can move the cursor, so it is put back at the end of the
				// text.
				edit_password.setSelection(edit_password.getText().toString().length());
				isShowPs = !isShowPs;
			}
		});

		// Both fields call updateLoginBg on every edit, so the button state follows whichever
		// field changed.
		edit_password.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateLoginBg();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		edit_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateLoginBg();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// The isEmpty check comes first so that equals is never called on a null tb_status; the
		// Taobao buttons stay hidden unless the value is exactly "2".
		if(!TextUtils.isEmpty(GlobalData.tb_status) 
				&& GlobalData.tb_status.equals("2")){
			getViewId(R.id.taobao_btn).setVisibility(View.VISIBLE);
			getViewId(R.id.taobao_btns).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The button is disabled only when both fields are empty; a single character in either field
	 * enables it, for example phone "1" and an empty password, and doLogin then does the real
	 * validation.
	 */
	private void updateLoginBg() {
		String phone = edit_phone.getText().toString();
		String password = edit_password.getText().toString();
		if ((TextUtils.isEmpty(phone) && TextUtils.isEmpty(password))) {
			login.setEnabled(false);
		} else {
			login.setEnabled(true);
		}
	}

	@Override
	protected void onRestart() {
		// loginType is reset before doTBLogin runs, so a later restart does not start a second
		// login.
		switch (loginType) {
		case TB:
			loginType = 0;
			doTBLogin();
			break;
		default:
			break;
		}
		// Refills the phone field from GlobalData.phoneStr when returning to this screen, if a
		// value was set there.
		if (!TextUtils.isEmpty(GlobalData.phoneStr)) {
			edit_phone.setText(GlobalData.phoneStr);
		}
		super.onRestart();
	}

	@Override
	protected void doGetData(int isNext) {

	}

	@Override
	public void doCompelt(ResultData data) {

	}

	private void doLogin() {
		String name = edit_phone.getText().toString();
		// Accepts any phone text of 10 or more characters; an 11-digit number passes, a
		// 9-character one shows the error toast.
		if (TextUtils.isEmpty(name) || name.length() < 10) {
			Toast.makeText(activity, "手机号输入有误，请重新填写", Toast.LENGTH_LONG).show();
			return;
		}
		String pw = edit_password.getText().toString();
		if (TextUtils.isEmpty(pw) || pw.length() < 6) {
			Toast.makeText(activity, "密码长度不能少于6位", Toast.LENGTH_LONG).show();
			return;
		}
		ITaskListener listener = new ITaskListener() {
			@Override
			public void taskFinished(ResultData result) {
				// A null result or an empty JSON body counts as a failed login before any parsing.
				if(result == null || TextUtils.isEmpty(result.getOriginalJsonStr())){
					Toast.makeText(activity, "登录失败，请重新登录", Toast.LENGTH_SHORT).show();
					return ;
				}
				RegisterModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), RegisterModel.class);
				// Only code 200 is a success; any other code shows the server's message, and the
				// screen stays open so the user can try again.
				if(200 == model.getCode()){
					GlobalData.initUserData(activity, model.getContent());
					Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();

					if(mOnFinishListener != null){
						mOnFinishListener.onFinish(RegistActivity.this);
					}
					// Both events are posted before finish(); the second, from loginAfterJump,
					// carries enterType and data so a listener can continue where the user was
					// headed.
					EventBus.getDefault().post(new EventModel(2000));
					UserLoginHelper.requestSignStatus();

					loginAfterJump();

					activity.finish();
				}else{
					Toast.makeText(activity, model.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		};
		RegisterLogic.login(name, pw, listener, activity);
	}

	/**
	 * Builds an EventModel whose position is enterType (-1 if none was passed) and whose data is
	 * the bundle from the intent, possibly null.
	 */
	private void loginAfterJump() {
		EventModel eventModel = new EventModel();
		eventModel.setPosition(enterType);
		eventModel.setData(data);
		EventBus.getDefault().post(eventModel);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.closed:
			activity.finish();
			break;
		case R.id.login:
			ViewHelper.onTagClick("YQ35");
			doLogin();
			break;
		case R.id.forgetpw:
			ViewHelper.startsActivity(activity, ResetPasswordActivity.class);
			break;
		case R.id.taobao_btn://淘宝登录
			loginType= TB;
			doTaobaoLogin();
			break;
		case R.id.weixin_btn://微信登录
			isWeixinLogin = true ;
			SnsManage.openWeixinLogin(activity);
			break;
		case R.id.qq_btn:
			loginType= QQ;
			doQQLogin();
			break;
		case R.id.regist:
			ViewHelper.onTagClick("YQ34");
			ViewHelper.startsActivity(activity,LoginActivity.class);
			activity.finish();
			break;
		case R.id.sina_btn:
			loginType= SINA;
			doSinaLogin();
			break;
		default:
			break;
		}
		// The base class's onClick still runs after every case, including ones that have already
		// called finish().
		super.onClick(v);
	}

	private void doSinaLogin() {
		try {
			SnsManage.doSinaLogin(this, new SnsManage.SnsListener() {

				@Override
				public void snsFinish(Object object) {
					final String response = object.toString();
					MyLog.print("doGetSinaUserData  onComplete================", response);
					// An empty reply or one containing "error_code" is only logged, and the method
					// returns without logging in.
					if (TextUtils.isEmpty(response) || response.contains("error_code")) {
						String error_code, error_message;
						JSONObject object1;
						try {
							object1 = new JSONObject(response);
							error_message = object1.getString("error");
							error_code = object1.getString("error_code");
							String error = "error_code: " + error_code + "error_message: " + error_message;
							MyLog.print("doGetSi===========", error);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						return;
					}
					// The fields are parsed inside runOnUiThread, so the follow-up login and its
					// toasts start on the UI thread.
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							try {
								final JSONObject obj = new JSONObject(response);
								doSinaLogin(obj.getString("id"), obj.getString("screen_name"), obj.getString("avatar_large"),
										obj.getString("gender"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 微博登录
	 */
	private void doSinaLogin(final String uid, final String screen_name, final String profile_image_url, final String gender) {
		// On a non-null result, the Weibo id is stored as "openid" with logintype 1 before the
		// shared success path runs.
		loginHelper.doSinaLogin(activity, screen_name, profile_image_url, uid, new LoginHelper.LoginListener() {

			@Override
			public void loginFinished(ResultData result) {
				if (result != null) {
					SharePrefData.saveStrToPref(activity, "username", screen_name);
					SharePrefData.saveStrToPref(activity, "avaterpic", profile_image_url);
					SharePrefData.saveStrToPref(activity, "openid", uid);
					SharePrefData.saveIntToPref(activity, "logintype", 1);
					goGoal();
				}
			}
		});
	}

	/**
	 * Success path shared by the Weibo, Taobao, WeChat and QQ logins; it ends by finishing the
	 * activity, so it should run last in each callback.
	 */
	protected void goGoal() {
		Toast.makeText(activity, "登录成功!", Toast.LENGTH_SHORT).show();

		if(mOnFinishListener != null){
			mOnFinishListener.onFinish(RegistActivity.this);
		}
		EventBus.getDefault().post(new EventModel(2000));
		loginAfterJump();
		activity.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to both the Weibo SDK and the Ali auth CallbackContext so their
		// pending login callbacks can fire.
		SnsManage.sinaCallback(requestCode, resultCode, data);
		CallbackContext.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 淘宝登录
	 */
	private void doTaobaoLogin() {
		try {

			LoginService service = MemberSDK.getService(LoginService.class);
			service.auth(activity, new LoginCallback() {

				@Override
				public void onSuccess(final Session session) {
					// The Taobao session's nick and openId go to the server; only a non-null
					// result saves them, with logintype 2, and calls goGoal.
					loginHelper.doTBLogin(activity, session.nick, session.openId, new LoginHelper.LoginListener() {

						@Override
						public void loginFinished(ResultData result) {
							if (result != null) {
								SharePrefData.saveStrToPref(activity, "TAOBAO_NICK", session.nick);
								SharePrefData.saveStrToPref(activity, "username", session.nick);
								SharePrefData.saveStrToPref(activity, "openid", session.openId);
								SharePrefData.saveIntToPref(activity, "logintype", 2);
								goGoal();
							}
						}
					});
				}

				@Override
				public void onFailure(int code, String msg) {

				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doTBLogin() {
		// Uses the nick and id held statically in TBHelper rather than an SDK session; it is
		// reached from onRestart after the Taobao button set loginType.
		loginHelper.doTBLogin(activity, TBHelper.tb_name, TBHelper.tb_id, new LoginHelper.LoginListener() {

			@Override
			public void loginFinished(ResultData result) {
				if (result != null) {
					SharePrefData.saveStrToPref(activity, "username", TBHelper.tb_name);
					SharePrefData.saveStrToPref(activity, "openid", TBHelper.tb_id);
					SharePrefData.saveIntToPref(activity, "logintype", 2);
					goGoal();
				}
			}
		});
	}

	/******************************* 微信 *****************************************/

	protected void doLoginWeixin(final String nickname, final String headimgurl, final String openid, final String sex) {
		loginHelper.doLoginWeixin(activity, nickname, headimgurl, openid, sex, new LoginHelper.LoginListener() {

			@Override
			public void loginFinished(ResultData result) {
				// Returns without a message when the result or its JSON body is empty; otherwise
				// it saves the profile with logintype 20 and loads the user from the parsed
				// content before goGoal.
				if(result == null || TextUtils.isEmpty(result.getOriginalJsonStr())){
					return;
				}
				SharePrefData.saveStrToPref(activity, "avaterpic", headimgurl);
				SharePrefData.saveStrToPref(activity, "username", nickname);
				SharePrefData.saveStrToPref(activity, "sex", sex);
				SharePrefData.saveIntToPref(activity, "logintype", 20);

				RegisterModel model = JsonUtil.toJavaModel(result.getOriginalJsonStr(), RegisterModel.class);

				GlobalData.initUserData(activity, model.getContent());

				goGoal();
			}
		});
	}

	/******************************* QQ *****************************************/
	protected void doLoginQQ(final String name, final String figureurl_qq_2, final String sex) {
		// The QQ openid is read from preferences, not from the arguments; with none stored, the
		// method returns and nothing is sent.
		String openId = SharePrefData.getStrFromPref(activity, "openid");
		if (TextUtils.isEmpty(openId)) {
			return;
		}
		// Creates loginHelper on demand if it is still null, before it is used.
		if(loginHelper == null){
			loginHelper = LoginHelper.instance();
		}
		loginHelper.doLoginQQ(activity, name, figureurl_qq_2, openId, sex, new LoginHelper.LoginListener() {

			@Override
			public void loginFinished(ResultData result) {
				if (result != null) {
					SharePrefData.saveStrToPref(activity, "avaterpic", figureurl_qq_2);
					SharePrefData.saveStrToPref(activity, "username", name);
					SharePrefData.saveStrToPref(activity, "sex", sex);
					SharePrefData.saveIntToPref(activity, "logintype", 4);
					goGoal();
				}
			}
		});

	}

	private boolean isQQClick;
	// 2秒后允许再次点击QQ登录
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			isQQClick = false;
			super.handleMessage(msg);
		}
	};

	private void doQQLogin() {
		try {
			if (!isQQClick) {
				// Clicks within 2000 ms of an accepted one are ignored because isQQClick stays
				// true until the handler clears it.
				handler.sendEmptyMessageDelayed(3, 2000);
				isQQClick = true;
				SnsManage.doQQLogin(this, new IUiListener() {
					@Override
					public void onError(UiError e) {
						Toast.makeText(activity, e.errorDetail, Toast.LENGTH_LONG).show();
					}

					@Override
					public void onComplete(Object object) {
						JSONObject response = (JSONObject) object;
						boolean hasNickName = response.has("nickname");
						try {
							if (hasNickName) {
								String sex = response.getString("gender").toString();
								// A gender of exactly "男" becomes "0"; anything else, including an
								// empty value, becomes "1".
								sex = (!TextUtils.isEmpty(sex) && sex.equals("男")) ? "0" : "1";
								String name = response.getString("nickname").toString(), figureurl = response.getString("figureurl_qq_2")
										.toString();
								doLoginQQ(name, figureurl, sex);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onCancel() {
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		MyLog.print("onResume", "11111111111111111111111");
		// The WeChat login finishes here when the user returns to the screen, but only if this
		// screen started it and SnsManage.weiXinCode has been filled.
		if (isWeixinLogin && !TextUtils.isEmpty(SnsManage.weiXinCode)) {
			isWeixinLogin = false;
			SnsManage.doWeixinLoginData(activity, SnsManage.weiXinCode, new LoginHelper.LoginListener() {

				@Override
				public void loginFinished(ResultData result) {
					// The code is cleared before the result is checked, so it is never reused,
					// even after a failed request.
					SnsManage.weiXinCode = "";
					if (result == null) {
						Toast.makeText(activity, getResources().getString(R.string.net_busy), Toast.LENGTH_LONG).show();
					} else {
						String sex = result.getString("sex");
						// Here sex "1" maps to "0" and any other value to "1", the same "0"/"1"
						// coding the QQ path produces.
						sex = (!TextUtils.isEmpty(sex) && sex.equals("1")) ? "0" : "1";
						doLoginWeixin(result.getString("nickname"), result.getString("headimgurl"), result.getString("openid"), sex);
					}
				}
			});
		}
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// The URL check runs only when a non-zero IDTYPE extra came with the intent, and it runs
		// whenever the screen is destroyed, whether or not login succeeded.
		if(skipType != 0){
			loginHelper.skipUrlCheckLogin(activity, skipUrl, skipType);
		}
		super.onDestroy();
	}

	@Override
	protected int showView() {
		return R.layout.login;
	}
}
