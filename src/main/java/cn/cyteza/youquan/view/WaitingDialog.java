/*
 * Keeps one app-wide loading dialog in static fields, together with the Context it was shown on,
 * so that show, hide, the toasts and the logout notice can all reach it without an instance. show
 * replaces any dialog already open, and hide dismisses it and drops both references through
 * releaseContextRes. tip, netWorkTip and CheckTokenTip do nothing unless a context is held, so
 * they only act between a show and the matching hide. CheckTokenTip wipes the saved login and
 * opens a notice that cannot be closed with the back key. Each of its buttons sends the user to
 * LoginActivity and tears the loading dialog down.
 */
package cn.cyteza.youquan.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.ui.LoginActivity;
import cn.cyteza.youquan.utils.SPUtil;

public class WaitingDialog {

	//current dialog
	private static Dialog currentDialog = null;

	private static ProgressBar downloadbar = null;

	private static TextView download_info = null;

	private static Context hostContext = null;

	public WaitingDialog() {
	}

	/**
	 * Called with max 0 to report progress, where length becomes the bar's progress, and with a
	 * non-zero max to set the bar's range. The label then shows progress as a whole percentage,
	 * truncated: progress 30 of max 120 gives 0.25 * 100 = 25%.
	 */
	public static void downloadProgressBar(int length, int max) {
		if (max == 0 && downloadbar != null) {
			downloadbar.setProgress(length);
		} else if (downloadbar != null) {
			downloadbar.setMax(max);
		}
		if (downloadbar == null || download_info == null) {
			return;
		}
		int val = (int) ((float) downloadbar.getProgress() / (float) downloadbar.getMax() * 100);
		download_info.setText(val + "%");
	}

	public static void show(Context context) {
		if (context != null) {
			// The old dialog is released before hostContext is reassigned, since releaseContextRes
			// would otherwise null the new context as well.
			if (currentDialog != null) {
				currentDialog.dismiss();
				releaseContextRes();
			}
			hostContext = context;
			currentDialog = ViewHelper.getDialog(context, 0.1f);
			currentDialog.setCanceledOnTouchOutside(false);
			currentDialog.setContentView(R.layout.loading_progress);
			final ImageView loadingimage = (ImageView) currentDialog.findViewById(R.id.loadingimage);
			loadingimage.post(new Runnable() {
				@Override
				public void run() {
					loadingimage.setBackgroundResource(R.drawable.loading_fram_anim);
					AnimationDrawable ad = (AnimationDrawable) loadingimage.getBackground();
					ad.start();
				}
			});
			currentDialog.show();
			currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					AnimationDrawable ad = (AnimationDrawable) loadingimage.getBackground();
					// The null check covers a dismiss that happens when no background has been set
					// on the image.
					if(ad!=null){
						ad.stop();
					}

				}
			});
		}
	}

	/**
	 * Clears the saved login and shows the logged-out notice
	 */
	public static void CheckTokenTip(final ResultData resultData) {
		if (hostContext != null) {
			final Context context = hostContext;
			try {
				//退出登出本地数据
				SPUtil.saveLoginInfo(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 提示信息
			final Dialog dialog = ViewHelper.getDialog(hostContext);
			dialog.setContentView(R.layout.pop_onebtninfoext);
			dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// exitApp is given the context captured when the notice was built, as hide()
					// or releaseContextRes may have nulled hostContext by now.
					exitApp(context);
					dialog.dismiss();
					if (currentDialog != null) {
						currentDialog.dismiss();
					}
					releaseContextRes();
				}
			});
			dialog.findViewById(R.id.closed).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					exitApp(context);
					dialog.dismiss();
					if (currentDialog != null) {
						currentDialog.dismiss();
					}
					releaseContextRes();
				}
			});
			TextView infoTv = (TextView) dialog.findViewById(R.id.info);
			infoTv.setGravity(Gravity.CENTER);
			infoTv.setText(hostContext.getString(R.string.out_of_login));
			TextView okTv = (TextView) dialog.findViewById(R.id.ok);
			okTv.setText("知道了");
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Consuming the back key keeps the notice open until one of its buttons is
					// pressed.
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						return true;
					}

					return false;
				}
			});
			okTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					exitApp(context);
					dialog.dismiss();
					if (currentDialog != null) {
						currentDialog.dismiss();
					}
					releaseContextRes();
				}
			});

			dialog.show();
		}
	}

	/**
	 * Dropping both static references stops them holding the dialog and its Context after it is
	 * dismissed.
	 */
	private static void releaseContextRes() {
		if (currentDialog != null) {
			currentDialog = null;
		}
		if (hostContext != null) {
			hostContext = null;
		}
	}

	/**
	 * 退出登录
	 * @param context
	 */
	private static void exitApp(Context context) {
		// Clears the stored user name and uid to empty strings before opening the login screen.
		GlobalData.userBean.setUserName(context, "");
		GlobalData.userBean.setUid(context, "");
		ViewHelper.startsActivity(context, LoginActivity.class);
	}

	/**
	 * close
	 */
	public static void hide() {
		if (currentDialog != null) {
			currentDialog.dismiss();
			releaseContextRes();
		}
	}

	public static void tip() {
		if (hostContext != null) {
			// Shows nothing unless a context is held, which is only between show and hide.
			Toast.makeText(hostContext, hostContext.getString(R.string.net_busy), Toast.LENGTH_LONG).show();
		}
	}

	public static void netWorkTip() {
		if (hostContext != null) {
			Toast.makeText(hostContext, hostContext.getString(R.string.net_error_tip), Toast.LENGTH_LONG).show();
		}
	}

	public static boolean dialogIsShow() {
		// Reports false when no dialog has been shown, or after hide.
		if (currentDialog != null) {
			return currentDialog.isShowing();
		}
		return false;
	}
}
