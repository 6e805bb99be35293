/*
 * Drives a settings screen for account, cache, rating, about and Taobao authorization. init()
 * loads optional profile data from the launching intent and sets the login button and Taobao row
 * from the stored uid and the Alibc session. The Taobao row toggles between SDK login and an
 * unbind dialog. onClick() routes taps, setting goLogin whenever it opens LoginActivity so
 * onRestart() can close the screen once a uid exists. doGetData() and onRestart() reload data from
 * SPUtil while a uid is stored, and clearData() runs the full logout.
 */
package cn.cyteza.youquan.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.bean.event.EventModel;
import cn.cyteza.youquan.biz.DataCleanManager;
import cn.cyteza.youquan.biz.LocalFileStore;
import cn.cyteza.youquan.biz.SharePrefData;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.model.UserLoginHelper;
import cn.cyteza.youquan.ui.dialog.CustomDialog;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.SPUtil;
import cn.cyteza.youquan.view.ViewHelper;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

import org.greenrobot.eventbus.EventBus;

public class NumSetActivity extends BaseActivity {


	/**
	 * Kept so anonymous listeners can pass the activity as a Context, where `this` would mean the
	 * listener.
	 */
	private NumSetActivity	activity	= this;

	/**
	 * Stays true after any trip to LoginActivity and is never reset, so any later restart with a
	 * uid closes this screen.
	 */
	private boolean			goLogin		= false;

	@Override
	@SuppressLint("SetTextI18n")
	protected void init() {
		RegisterModel.Data bean;
		// With no bundle, data stays null until reFreshData() loads it.
		Bundle bundle = getIntent().getBundleExtra(ViewHelper.BUNDLESTR);
		if (bundle != null) {
			bean = (RegisterModel.Data) bundle.getSerializable(ViewHelper.OBJTYPE);
			data = bean;
		}
        btninfo = (TextView) getViewId(R.id.btninfo);
		// An empty uid gives the dark "log in" label; otherwise the grey "log out" label.
		if (TextUtils.isEmpty(GlobalData.userBean.getUid(activity))) {
			btninfo.setTextColor(getResources().getColor(R.color._333333));
			btninfo.setText("登 录");
		} else {
			btninfo.setTextColor(getResources().getColor(R.color._999999));
			btninfo.setText("退出登录");
		}
		cache = (TextView) getViewId(R.id.cache);
		cache.setText(DataCleanManager.getCacheSize());
		taobaoBind = (LinearLayout) getViewId(R.id.taobaoBind);
		bindTitle = (TextView) getViewId(R.id.bindTitle);
		bindFlag = (TextView) getViewId(R.id.bindFlag);
		// The row mirrors the current Alibc session: bound shows the revoke title and the flag,
		// unbound hides the flag.
		if(AlibcLogin.getInstance().isLogin()){
			bindTitle.setText("解除授权");
			bindFlag.setVisibility(View.VISIBLE);
		}else{
			bindTitle.setText("淘宝授权");
			bindFlag.setVisibility(View.GONE);
		}
		taobaoBind.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A bound session asks for confirmation before logout; an unbound one opens the
				// SDK login.
				if (AlibcLogin.getInstance().isLogin()) {
					showUnbind();
				}else{
					AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {

						@Override
						public void onSuccess(int i) {
							// Saves the nick under two keys and openSid as "openid", then flips
							// the row to bound without querying the session again.
							Session session = AlibcLogin.getInstance().getSession();
							SharePrefData.saveStrToPref(activity, "TAOBAO_NICK", session.nick);
							SharePrefData.saveStrToPref(activity, "username", session.nick);
							SharePrefData.saveStrToPref(activity, "openid", session.openSid);
							bindTitle.setText("解除授权");
							bindFlag.setVisibility(View.VISIBLE);
						}

						// A failed login leaves the row unchanged.
						@Override
						public void onFailure(int i, String s) {
						}
					});
				}
			}
		});
	}
	private TextView btninfo;
	private RegisterModel.Data data;

	/**
	 * Shows a 270x109 dp dialog that back cannot dismiss, so only Cancel or a successful logout
	 * closes it.
	 */
	private void showUnbind() {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.view(R.layout.layout_delete_search_history);
		builder.width(DensityUtil.dip2px(this, 270));
		builder.height(DensityUtil.dip2px(this, 109));
		builder.themeResId(R.style.CustomDialogTheme);
		builder.cancel(false);
		builder.inflateView(R.id.content, new CustomDialog.OnInflateView() {

			@Override
			public void onInflate(final View view) {
				((TextView) view).setText("是否解除淘宝授权？");
			}
		});
		builder.inflateView(R.id.cancel, new CustomDialog.OnInflateView() {

			@Override
			public void onInflate(final View view) {
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View v) {
						// Reads the dialog field when tapped, which is after build() has set it.
						if (dialog != null) {
							dialog.dismiss();
						}
					}
				});

			}
		});
		builder.inflateView(R.id.confirm, new CustomDialog.OnInflateView() {

			@Override
			public void onInflate(final View view) {
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View v) {
						// Only a successful logout closes the dialog and resets the row; on
						// failure the dialog stays open.
						AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
							
							@Override
							public void onSuccess(int i) {
								if (dialog != null) {
									dialog.dismiss();
								}
								bindTitle.setText("淘宝授权");
								bindFlag.setVisibility(View.GONE);
							}
							
							@Override
							public void onFailure(int i, String s) {
								
							}
						});
					}
				});

			}
		});
		dialog = builder.build();
		dialog.show();
	}

	@Override
	protected void doGetData(final int type) {
		reFreshData();
	}
	private void reFreshData() {
		// With no uid, data keeps its earlier value, possibly the bundle object or null.
		if (!TextUtils.isEmpty(GlobalData.userBean.getUid(activity))) {
			data = SPUtil.getLoginInfo();
		}
	}

	@Override
	public void doCompelt(final ResultData result) {
	}

	@Override
	public void onClick(final View v) {
		// The base class handles the tap first, then the ids below.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btninfo:
			// The login check here uses UserLoginHelper.getUserId(), while init() labels the
			// button from GlobalData's uid.
			if (TextUtils.isEmpty(UserLoginHelper.getUserId())) {
				goLogin = true;
				ViewHelper.startsActivity(activity, LoginActivity.class);
			} else {
				clearData();
			}
			break;
		case R.id.gooddis:
			// 给好评
			ViewHelper.giveGoodDis(activity);
			break;
		case R.id.cleardata:
			// 清除缓存
			LocalFileStore.deletCache(activity);
			// Shows "0" directly instead of measuring the size again.
			cache.setText("0");
			break;
		case R.id.selflayout:
			if (!TextUtils.isEmpty(GlobalData.userBean.getUid(activity))) {
				// data may still be null here if neither the bundle nor a refresh supplied it.
				ViewHelper.startsActivity(activity, data, SelfActivity.class);
			} else {
				goLogin = true;
				ViewHelper.startsActivity(activity, LoginActivity.class);
			}
			break;
		case R.id.aboutyq:
			ViewHelper.startsActivity(activity, AboutActivity.class);
			break;
		default:
			break;
		}
	}

	private TextView cache;
	private TextView bindTitle;
	private TextView bindFlag;
	private LinearLayout taobaoBind;
	private CustomDialog dialog	= null;
	@Override
	protected void onRestart() {
		// finish() only queues the close, so reFreshData() and super.onRestart() still run
		// afterwards.
		if (goLogin && !TextUtils.isEmpty(GlobalData.userBean.getUid(activity))) {
			this.finish();
		}
		reFreshData();
		super.onRestart();
	}

	private void clearData() {
		// Logout order: clear name and uid, clear saved login info, set "wel_sex" to 2, post event
		// 2000, log out of Baichuan, open RegistActivity, then close this screen.
		GlobalData.userBean.setUserName(activity, "");
		GlobalData.userBean.setUid(activity, "");
		
		// An exception while clearing saved info is only printed, so the remaining logout steps
		// still run.
		try {
			SPUtil.saveLoginInfo(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		SharePrefData.saveIntToPref(activity, "wel_sex", 2);
		EventBus.getDefault().post(new EventModel(2000));
		ViewHelper.baichuanLogout(activity);
		ViewHelper.startsActivity(activity, RegistActivity.class);
		activity.finish();
	}

	@Override
	protected int showView() {
		return R.layout.numset;
	}
}
