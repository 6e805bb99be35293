/*
 * Lets a user sign in in one of two ways. The first is a phone number with an SMS verification
 * code and a password, which registers the user through LoginLogic. The second is third-party
 * login through Taobao, QQ, Sina or WeChat. The phone path has two steps: the next button sends a
 * code for the typed number, then the layout switches from style01 to style02 and a background
 * thread counts down through the handler before another code can be requested. Each successful
 * path stores user fields in shared preferences or GlobalData, tells the optional
 * OnFinishListener, posts EventModel(2000) and then an EventModel carrying the intent's entry type
 * and bundle, and finishes the activity. WeChat results arrive through SnsManage.weiXinCode and
 * are picked up in onResume.
 */
package cn.cyteza.youquan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.InputData;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.bean.event.EventModel;
import cn.cyteza.youquan.biz.ITaskListener;
import cn.cyteza.youquan.biz.LoginHelper;
import cn.cyteza.youquan.biz.SharePrefData;
import cn.cyteza.youquan.biz.TBHelper;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.listener.OnFinishListener;
import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.model.UserLoginHelper;
import cn.cyteza.youquan.model.logic.LoginLogic;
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

public class LoginActivity extends BaseActivity {
	public static final String DATA = "data";
	private static final String TAG = "LoginActivity";
	/**
	 * Intent extra keys read by getIntentData; startSelf writes both of them.
	 */
	public static final String ENTER_TYPE = "enter_type";
    public static final String ENTER_DATA = "enter_data";

	/**
	 * Entry-type codes passed in ENTER_TYPE. After a successful login, loginAfterJump posts the
	 * code back unchanged as the EventModel position, together with the ENTER_DATA bundle.
	 */
	public static final int DIALOG_TO_TAOBAO = 34;//桌面广告开店跳转

	public static final int COMMON = 0;
	public static final int HOME_GOODS = 1;//首页轮播
	public static final int HOME_REAL_GOODS = 2;//金牌好货
	public static final int REAL_GOODS = 3;//实货专区
	public static final int BUY_BRAND_ITEM = 4;//发现品牌--》品牌优惠券点击
	public static final int HOME_BRAND_ITEM = 5;//发现品牌 品牌点击
	public static final int BRAND_DETAIL_ITEM = 6;//品牌详情 -》 优惠券》去购买
	public static final int MINE_SCAN_HISTORY = 7;
	public static final int HOME_SCAN_HISTORY = 8;//首页 浏览记录跳转
	public static final int SALES_ITEM_CLICK = 9;//优惠券 --》活动 --》商品点击
	public static final int CLICK_COUPON_ITEM = 10;

	public static final int H5_ENTER_MYCOUPON = 11;//H5首页点击我的优惠券
	public static final int H5_ENTER_SCAN_HISTORY = 12;//H5首页浏览记录
	public static final int H5_ENTER_MY_SCORE = 13;//H5首页点击我的积分
	public static final int H5_ENTER_LOG_BACK = 14;//H5首页点击我的登录

	public static final int BRAND_ACTIVITY_CLICK = 15;

	public static final int H5_ENTER_SIGN = 16;//首页签到
	public static final int MINE_ENTER_MYCOUPON = 17;
	public static final int MINE_ENTER_TAOBAO_ORDER = 18;
	public static final int MINE_ENTER_SIGN = 19;
	public static final int MINE_ENTER_SCORE = 20;
	public static final int MINE_ENTER_LOG_BACK = 21;

	public static final int ENTER_BRAND_HIDDEN_COUPON = 22;
	public static final int SEARCH_DETAIL_ITEM = 23;
	public static final int GOODS_DETAIL_COLLECT = 24;

	public static final int MINE_ENTER_COLLECT = 25;


	public static final int ENTER_TWO_ONE_COUPON = 26;
	public static final int ENTER_COUPON_MARKET = 27;
	public static final int GOODS_DETAIL_CLICK_TO_SALE = 28;
	public static final int MINE_COLLECT_CLICK = 29;
	public static final int MINE_CUSTOM_CLICK = 30;
	public static final int SHOP_CAR_COUPON_CLICK = 31;
	public static final int DUIBA_LOGIN = 32;//兑吧登录登录成功跳转
	public static final int MYCOUPON_ORDER = 33;//我的优惠券 跳 订单



	/**
	 * Values written to loginType by onClick just before the matching third-party login starts.
	 */
	private final int TB = 1;
	private final int QQ = 2;
	private final int SINA = 3;

	private LoginActivity activity = this;//context
	private LinearLayout style01;//智能登陆样式
	private LinearLayout style02;//帐号密码登陆样式

	private TextView next_btn;//下一步按钮
	private boolean nextCanClick = false;

	private TextView ver_btn;//发送验证码
	private boolean canClick = false;
	/**
	 * True from a successful send until the countdown reaches 0. While it is set, the verify
	 * button and doSendVerCode do nothing.
	 */
	private boolean isSend = false;
	/**
	 * Remaining seconds, written only by the countdown thread started in doChangeVerifyBtn.
	 */
	private int backNum = 0;
	/**
	 * Volatile because the countdown thread reads it while onDestroy sets it on the UI thread.
	 * Setting it ends the countdown loop.
	 */
	private volatile boolean destroyed = false;

	private TextView infotip;
	private String phoneNum;//用户手机号
	private boolean isShowPs;//是否显示密码
	/**
	 * Set when WeChat login is opened, so that onResume knows to look for SnsManage.weiXinCode
	 * when the user comes back.
	 */
	private boolean isWeixinLogin = false;

	private int loginType = 0;//0 默认，1 tb, 2 qq, 3 sina

	private Bundle data;
	private int enterType;

	/**
	 * Optional callback from the caller, read as a Parcelable extra. After a login it is told
	 * before the activity finishes, and the login_btn case forwards it to RegistActivity.
	 */
	private OnFinishListener mFinishListener;

	/**
	 * enterType falls back to -1, and data is null, when the activity was started by the startSelf
	 * overload that takes no bundle.
	 */
	private void getIntentData() {
		Intent intent = getIntent();
		mFinishListener = intent.getParcelableExtra(ViewHelper.OBJTYPE);
		enterType = intent.getIntExtra(ENTER_TYPE,-1);
		data = intent.getBundleExtra(ENTER_DATA);
	}

	public static void startSelf(Context context,int enterType) {
        Intent view = new Intent(context, LoginActivity.class);
        view.putExtra(ENTER_TYPE,enterType);
        context.startActivity(view);
    }

    public static void startSelf(Context context,int enterType,Bundle data) {
        Intent view = new Intent(context, LoginActivity.class);
        view.putExtra(ENTER_TYPE,enterType);
        view.putExtra(ENTER_DATA,data);
        context.startActivity(view);
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void init() {
		SnsManage.initWeixin(this);
		SnsManage.initSina(this);
		getIntentData();

		//智能登录
		ver_btn = (TextView) getViewId(R.id.ver_btn);//发送验证码
		infotip = (TextView) getViewId(R.id.infotip);
		edit_phone = (EditText) getViewId(R.id.edit_phone);
		next_btn = (TextView) getViewId(R.id.next_btn);
		style01 = (LinearLayout) getViewId(R.id.style01);
		style02 = (LinearLayout) getViewId(R.id.style02);
		login = (TextView) getViewId(R.id.login);

		edit_passwords = (EditText) getViewId(R.id.edit_passwords);
		edit_verid = (EditText) getViewId(R.id.edit_verid);
		top_title = (RelativeLayout) getViewId(R.id.top_title);
		title_text = (TextView) getViewId(R.id.title_text);
		// The password starts hidden, which matches isShowPs starting as false.
		edit_passwords.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		final View ps_icon_icon = getViewId(R.id.ps_icon_icon);
		ps_icon_icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tap flips between the hidden and the visible password input type and swaps
				// the eye icon to match.
				if (isShowPs) {
					edit_passwords.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					ps_icon_icon.setBackgroundResource(R.drawable.eyeclose01);
				} else {
					edit_passwords.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					ps_icon_icon.setBackgroundResource(R.drawable.eyeopen01);
				}
				// Changing the input type can move the caret, so it is put back after the last
				// character.
				edit_passwords.setSelection(edit_passwords.getText().toString().length());
				isShowPs = !isShowPs;

			}
		});

		// The next button is enabled only while the phone field has text; the length is checked
		// later, on click.
		edit_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateNextBg();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// The code watcher and the password watcher both call updateConfirmBg.
		edit_verid.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateConfirmBg();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		edit_passwords.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateConfirmBg();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// The Taobao buttons stay hidden unless GlobalData.tb_status is exactly "2".
		if (!TextUtils.isEmpty(GlobalData.tb_status) && GlobalData.tb_status.equals("2")) {
			getViewId(R.id.taobao_btn).setVisibility(View.VISIBLE);
			getViewId(R.id.taobao_btns).setVisibility(View.VISIBLE);
		}
	}

	private TextView login;
	private EditText edit_passwords;
	private EditText edit_verid, edit_phone;
	private RelativeLayout top_title;


	private void updateNextBg() {
		String phone = edit_phone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			next_btn.setEnabled(false);
		} else {
			next_btn.setEnabled(true);
		}

	}

	private void updateConfirmBg() {
		String veri = edit_verid.getText().toString();
		Editable password = edit_passwords.getText();
		// Login is enabled when either field has text and disabled only when both are empty. The
		// length rules are applied later, in doReigister.
		if (TextUtils.isEmpty(veri) && TextUtils.isEmpty(password)) {
			login.setEnabled(false);
		} else {
			login.setEnabled(true);
		}
	}

	@Override
	protected void doGetData(int pos) {

	}

	private TextView title_text;

	// QQ_UNLOCK releases the QQ click lock; other values are the countdown seconds of the verify button
	private static final int QQ_UNLOCK = -1;
	/**
	 * Countdown messages arrive as 59, 58 … 0, about once a second. Value 0 restores the button
	 * and clears isSend, so a new code can be sent. The countdown stops at 0, so it never produces
	 * QQ_UNLOCK's -1.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.what == QQ_UNLOCK) {
				isQQClick = false;
				return;
			}

			// ver_btn stays null until init has run.
			if (ver_btn != null) {
				if (msg.what == 0) {
					isSend = false;
					ver_btn.setBackgroundResource(R.drawable.bg_login);
					ver_btn.setText("获取验证码");
					ver_btn.setTextColor(Color.WHITE);
				} else {
					// Shows the remaining seconds, for example "45s", in the theme colour.
					ver_btn.setText(msg.what + "s");
					ver_btn.setTextColor(getResources().getColor(R.color.themeColor));
				}
				super.handleMessage(msg);
			}
		}

		;
	};

	@Override
	public void doCompelt(ResultData result) {

	}

	/**
	 * Asks LoginLogic to send a code to phoneNum. Only a reply with code 200 sets isSend and
	 * starts the countdown and the switch to the code form. Any other reply shows the server
	 * message if it has one. A null or empty result is ignored, which leaves the user on the same
	 * form.
	 */
	private void doSendVerCode() {
		if (!isSend) {
			ITaskListener listener = new ITaskListener() {

				@Override
				public void taskFinished(ResultData result) {
					if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
						MyLog.print(TAG, "taskFinished: originalJson = " + result.getOriginalJsonStr());
						BaseModel baseModel = JsonUtil.toJavaModel(result.getOriginalJsonStr(), BaseModel.class);
						if (200 == baseModel.getCode()) {
							isSend = true;
							doChangeVerifyBtn();
						} else {
							String errorStr = baseModel.getMessage();
							if (!TextUtils.isEmpty(errorStr)) {
								Toast.makeText(activity, errorStr, Toast.LENGTH_LONG).show();
							}
						}
					}
				}
			};
			LoginLogic.sendSecurityCode(phoneNum, 0, listener, activity);
		}
	}

	/**
	 * Checks the code (not empty, at least 3 characters) and the password (at least 6 characters)
	 * before registering. Each failed check shows a toast and returns without sending a request.
	 */
	private void doReigister() {
		String verStr = edit_verid.getText().toString();
		if (TextUtils.isEmpty(verStr)) {
			Toast.makeText(activity, "验证码不能为空!", Toast.LENGTH_LONG).show();
			return;
		}
		if (verStr.length() < 3) {
			Toast.makeText(activity, "验证码输入有误!", Toast.LENGTH_LONG).show();
			return;
		}
		String pw = edit_passwords.getText().toString();
		if (TextUtils.isEmpty(pw) || pw.length() < 6) {
			Toast.makeText(activity, "密码长度不能少于6位", Toast.LENGTH_LONG).show();
			return;
		}
		InputData input = new InputData();
		// Gender and age group come from preferences under the keys wel_sex and wel_old.
		int gender = SharePrefData.getIntFromPref(activity, "wel_sex");
		int age_groups = SharePrefData.getIntFromPref(activity, "wel_old");

		ITaskListener listener = new ITaskListener() {

			@Override
			public void taskFinished(ResultData result) {
				if (result != null && !TextUtils.isEmpty(result.getOriginalJsonStr())) {
					RegisterModel registerModel = JsonUtil.toJavaModel(result.getOriginalJsonStr(), RegisterModel.class);
					// A successful registration logs the user in directly. User data is stored
					// before the events are posted, so subscribers see the new session.
					// mFinishListener is notified before the events, as in goGoal.
					if (200 == registerModel.getCode()) {//注册成功 則直接登錄
                        GlobalData.initUserData(activity, registerModel.getContent());
                        Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
						if (mFinishListener != null) {
							mFinishListener.onFinish(activity);
						}
						EventBus.getDefault().post(new EventModel(2000));
						UserLoginHelper.requestSignStatus();
						loginAfterJump();
						activity.finish();
					} else {
						String errorStr = registerModel.getMessage();
						if (!TextUtils.isEmpty(errorStr)) {
							Toast.makeText(activity, errorStr, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		};
		// phoneNum, set when the next button was pressed, is passed in three argument positions.
		LoginLogic.register(gender, age_groups, phoneNum, verStr, pw, phoneNum, phoneNum, 5, listener, activity);
	}

	/**
	 * Posts an EventModel with enterType as its position and the caller's bundle as its data. When
	 * the activity was opened without them, subscribers receive -1 and null.
	 */
	private void loginAfterJump(){
        EventModel eventModel = new EventModel();
        eventModel.setPosition(enterType);
        eventModel.setData(data);
        EventBus.getDefault().post(eventModel);
	}


	//点击获取验证码改变btn
	private void doChangeVerifyBtn() {
		// The thread starts backNum at 60 and decrements it before each send. The first message is
		// therefore 59 and the sixtieth is 0, about 59 seconds later given the 999 ms sleeps. The
		// thread also stops early once destroyed is set.
		ver_btn.setBackgroundResource(R.drawable.linebtn01);
		new Thread(new Runnable() {

			@Override
			public void run() {
				backNum = 60;
				while (!destroyed) {
					backNum--;
					handler.sendEmptyMessage(backNum);
					if (backNum == 0) {
						break;
					}
					try {
						Thread.sleep(999);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
		// The form switch runs on the UI thread right after the thread starts. style01 and the
		// other login options are hidden, and style02, which holds the code and password fields,
		// is shown.
		infotip.setText("请输入手机号:" + phoneNum + "收到的验证码");
		style01.setVisibility(View.GONE);
		title_text.setVisibility(View.VISIBLE);
		getViewId(R.id.login_btn).setVisibility(View.GONE);
		getViewId(R.id.thirdlogin).setVisibility(View.GONE);
		style02.setVisibility(View.VISIBLE);
	}

	@Override
	protected int showView() {
		return R.layout.register;
	}

	/**
	 * Cases that return early (an invalid phone number, or the verify button while a code is
	 * pending) skip super.onClick. All other cases fall through to it.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.closed:
			this.activity.finish();
			break;
			case R.id.taobao_btn:
				loginType = TB;
				doTaobaoLogin();
				break;
		case R.id.sina_btn:
			loginType = SINA;
			doSinaLogin();
			break;
			case R.id.login : //登錄
				doReigister();
				ViewHelper.onTagClick("YQ38");
				break;
			case R.id.next_btn:
				ViewHelper.onTagClick("YQ36");
				phoneNum = edit_phone.getText().toString();
				// Numbers shorter than 10 characters are rejected before any request; for example,
				// a 9-digit entry only shows the error toast.
				if (TextUtils.isEmpty(phoneNum) || phoneNum.length() < 10) {
					Toast.makeText(activity, "手机号输入有误，请重新填写", Toast.LENGTH_LONG).show();
					return;
				}
				doSendVerCode();
				break;
		case R.id.login_btn:
			ViewHelper.onTagClick("YQ35");
			// When a finish listener is present, it travels to RegistActivity through ViewHelper.
			// Otherwise the entry type and bundle are forwarded. In both cases this screen closes.
			if (mFinishListener != null) {
				ViewHelper.startsActivity(activity, mFinishListener, RegistActivity.class);
			}else {
				RegistActivity.startSelf(activity,enterType,data);
			}
            activity.finish();
			break;
		case R.id.ver_btn:
			// A tap while a code is pending is ignored.
			if (!isSend) {
				ViewHelper.onTagClick("YQ37");
				doSendVerCode();
				break;
			}
			return;
			case R.id.qq_btn:
				loginType = QQ;
				doQQLogin();
				break;
			case R.id.weixin_btn:
				// The result comes back asynchronously through SnsManage.weiXinCode and is handled
				// in onResume when this activity returns.
				isWeixinLogin = true;
				SnsManage.openWeixinLogin(activity);
				break;
		default:
			break;
		}
		super.onClick(view);
	}

	/**
	 * An empty reply, or one containing error_code, is only logged and nothing else happens.
	 * Otherwise the user fields are parsed on the UI thread and passed to the overload below. Any
	 * exception from the SDK call is caught and printed.
	 */
	private void doSinaLogin() {
		try {
			SnsManage.doSinaLogin(LoginActivity.this, new SnsManage.SnsListener() {

				@Override
				public void snsFinish(Object obj) {
					final String resultStr = obj.toString();
					MyLog.print("doGetSinaUserData  onComplete================", resultStr);
					if (TextUtils.isEmpty(resultStr) || resultStr.contains("error_code")) {
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(resultStr);
							final String errorMsg = jsonObject.getString("error");
							final String errorCode = jsonObject.getString("error_code");
							String error = "error_code: " + errorCode + "error_message: " + errorMsg;
							MyLog.print("doGetSi===========", error);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								try {
									JSONObject jsonObject = new JSONObject(resultStr);
									String id = jsonObject.getString("id");//uid
									String name = jsonObject.getString("screen_name");//uname
									String avatar = jsonObject.getString("avatar_large");//头像
									String gender = jsonObject.getString("gender");//性别
									doSinaLogin(id, name, avatar, gender);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});

					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Server login for a Sina account. A non-null result stores the name, avatar and openid with
	 * logintype 1, then finishes through goGoal.
	 */
	private void doSinaLogin(final String uid, final String name, final String avatar, String gender) {
		loginHelper.doSinaLogin(activity, name, avatar, uid, new LoginHelper.LoginListener() {

			@Override
			public void loginFinished(ResultData result) {
				if (result != null) {
					SharePrefData.saveStrToPref(activity, "username", name);
					SharePrefData.saveStrToPref(activity, "avaterpic", avatar);
					SharePrefData.saveStrToPref(activity, "openid", uid);
					SharePrefData.saveIntToPref(activity, "logintype", 1);
					goGoal();
				}
			}
		});
	}
	
	/**
	 * Shared success tail for the third-party logins: the finish listener first, then the 2000
	 * event, then the entry-type event, then finish. This is the same order as in doReigister's
	 * success branch.
	 */
	protected void goGoal() {
		Toast.makeText(activity, "登录成功!", Toast.LENGTH_SHORT).show();
		if (mFinishListener != null) {
			mFinishListener.onFinish(this);
		}

		EventBus.getDefault().post(new EventModel(2000));
		loginAfterJump();
		activity.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each result is forwarded to both the Sina handler and the Ali auth CallbackContext;
		// requestCode is not checked here.
		SnsManage.sinaCallback(requestCode, resultCode, data);
		CallbackContext.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Authorises with the Ali MemberSDK LoginService, then logs in to the server with the session
	 * nick and openId. Preferences are written with logintype 2 only after a non-null server
	 * result. An authorisation failure is only logged.
	 */
	private void doTaobaoLogin() {
		try {
			final LoginService service = MemberSDK.getService(LoginService.class);
			service.auth(activity, new LoginCallback() {
				@Override
				public void onSuccess(final Session session) {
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
					MyLog.print(msg);
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doTBLogin() {
		// Same server login as the Taobao path, but using the name and id held in TBHelper instead
		// of a fresh session.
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

	/**
	 * Called from onResume with WeChat user data. On a non-null result it saves the avatar, the
	 * name and the mapped gender with logintype 20.
	 */
	protected void doLoginWeixin(final String name, final String avatar, final String openId, final String gender) {
		loginHelper.doLoginWeixin(activity, name, avatar, openId, gender, new LoginHelper.LoginListener() {

			@Override
			public void loginFinished(ResultData result) {
				if (result != null) {
					SharePrefData.saveStrToPref(activity, "avaterpic", avatar);
					SharePrefData.saveStrToPref(activity, "username", name);
					SharePrefData.saveStrToPref(activity, "sex", gender);
					SharePrefData.saveIntToPref(activity, "logintype", 20);
					goGoal();
				}
			}
		});
	}

	protected void doLoginQQ(final String name, final String avatar, final String gender) {
		// Uses the openid already in preferences. When it is empty, no request is sent and no
		// feedback is shown. loginHelper is created here if it is still null.
		String openId = SharePrefData.getStrFromPref(activity, "openid");
		if (!TextUtils.isEmpty(openId)) {
			if (loginHelper == null) {
				loginHelper = LoginHelper.instance();
			}
			loginHelper.doLoginQQ(activity, name, avatar, openId, gender, new LoginHelper.LoginListener() {

				@Override
				public void loginFinished(ResultData result) {
					if (result != null) {
						SharePrefData.saveStrToPref(activity, "avaterpic", avatar);
						SharePrefData.saveStrToPref(activity, "username", name);
						SharePrefData.saveStrToPref(activity, "sex", gender);
						SharePrefData.saveIntToPref(activity, "logintype", 4);
						goGoal();
					}
				}
			});
		}
	}

	private boolean isQQClick = false;

	private void doQQLogin() {
		try {
			if (!isQQClick) {
				// This locks the QQ button for 2000 ms. Message QQ_UNLOCK clears isQQClick, so taps within
				// two seconds of each other start only one QQ login.
				handler.sendEmptyMessageDelayed(QQ_UNLOCK, 2000);
				isQQClick = true;
				SnsManage.doQQLogin(LoginActivity.this, new IUiListener() {

					@Override
					public void onCancel() {
					}

					@Override
					public void onError(UiError uiError) {
						Toast.makeText(activity, uiError.errorDetail, Toast.LENGTH_LONG).show();
					}

					@Override
					public void onComplete(Object obj) {// 第三方登录
						// Only a response that has a nickname is used. Gender "男" maps to "0";
						// anything else, including empty, maps to "1".
						JSONObject response = (JSONObject) obj;
						boolean has = response.has("nickname");
						try {
							if (has) {
								String gender = response.getString("gender").toString();
								if (!TextUtils.isEmpty(gender) && gender.equals("男")) {
									gender = "0";
								} else {
									gender = "1";
								}
								doLoginQQ(response.getString("nickname").toString(),response.getString("figureurl_qq_2").toString(),gender);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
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
		// Runs once per WeChat attempt. The flag is cleared before the request and the code is
		// cleared in the callback, so a later resume without a new code does nothing.
		if (isWeixinLogin && !TextUtils.isEmpty(SnsManage.weiXinCode)) {
			isWeixinLogin = false;
			SnsManage.doWeixinLoginData(activity, SnsManage.weiXinCode,new LoginHelper.LoginListener() {
				
				@Override
				public void loginFinished(ResultData result) {
					SnsManage.weiXinCode = "";
					if (result == null) {
						Toast.makeText(activity, getResources().getString(R.string.net_busy), Toast.LENGTH_LONG)
								.show();
					} else {
						// WeChat sex "1" maps to "0" and every other value to "1", the same 0/1
						// scheme as the QQ path.
						String gender = result.getString("sex");
						if (!TextUtils.isEmpty(gender) && gender.equals("1")) {
							gender = "0";
						} else {
							gender = "1";
						}
						doLoginWeixin(result.getString("nickname"), result.getString("headimgurl"),
								result.getString("openid"), gender);
					}
				}
			});
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		// Drops pending countdown and QQ_UNLOCK messages so that none reach the handler after
		// destroy.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
