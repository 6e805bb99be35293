/*
 * Activity that shows one of three sales lists (previous, current, next), all declared in one
 * layout and switched with a three-button radio group. The starting list comes from an intent
 * extra and defaults to current. showNowView hides all three lists and then shows or refreshes the
 * chosen one, and mCurType records that choice. Calendar writing is a two-step handshake: other
 * code first sets writeCalendar and then calls reqCalendarPermission. The write happens either
 * right away or after EasyPermissions reports the grant, and the flag is cleared once the write is
 * done or the permission is denied.
 */
package cn.cyteza.youquan.ui.sales;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.ui.BaseListActivity;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.MyLog;
import cn.cyteza.youquan.view.ViewHelper;

import com.alibaba.baichuan.trade.biz.core.config.AlibcConfigAdapter;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SalesActivity extends BaseListActivity implements EasyPermissions.PermissionCallbacks {
	/**
	 * Tab codes sent in ENTER_TYPE and passed to showNowView. Any other value checks no radio
	 * button, hides every arrow and shows no list, but is still stored in mCurType.
	 */
	public static final int PREVIOUS = -1;
	public static final int CURRENT = 0;
	public static final int NEXT = 1;

	public static final String ENTER_TYPE = "ENTER_TYPE";
	private SalesActivity mActivity = this;
	private int mCurType;
	private PreviousSalesFragment mPrevious;
	private NextSalesFragment mNextFrag;
	private SalesFragment mCurFrag;
	private RadioButton mFirstRadio;
	private RadioButton mSecondRadio;
	private RadioButton mThirdRadio;
	private RadioGroup mRadioGroup;
	private RelativeLayout mContainer;
	private View firstArrow;
	private View secondArrow;
	private View thirdArrow;
	private boolean isRefreshPrevious;// 是否刷新了first列表
	/**
	 * Marks a pending calendar write. It is cleared after the write or after a denial, so a later
	 * grant callback does nothing.
	 */
	private boolean writeCalendar = false;
	private static final int RQ_CALENDAR = 200;

	public static void startSelf(Context context) {
		Intent aIntent = new Intent(context, SalesActivity.class);
		context.startActivity(aIntent);
	}

	/**
	 * def should be PREVIOUS, CURRENT or NEXT, and getIntentData reads it back.
	 */
	public static void startSelf(Context context, int def) {
		Intent aIntent = new Intent(context, SalesActivity.class);
		aIntent.putExtra(ENTER_TYPE, def);
		context.startActivity(aIntent);
	}

	private void getIntentData() {
		Intent aIntent = getIntent();
		// Without the extra, the activity opens on the current list.
		mCurType = aIntent.getIntExtra(ENTER_TYPE, CURRENT);
	}

	@Override
	protected void init() {
		super.init();
		getIntentData();
		ViewHelper.onTagClick("YQ74");
		getViewId(R.id.closed).setOnClickListener(mActivity);
		mPrevious = (PreviousSalesFragment) getViewId(R.id.previousFragment);
		mNextFrag = (NextSalesFragment) getViewId(R.id.nextFragment);
		mCurFrag = (SalesFragment) getViewId(R.id.curFragment);
		mFirstRadio = (RadioButton) getViewId(R.id.firstRadio);
		mSecondRadio = (RadioButton) getViewId(R.id.secondRadio);
		mThirdRadio = (RadioButton) getViewId(R.id.thirdRadio);
		mRadioGroup = (RadioGroup) getViewId(R.id.radioGroup);
		mContainer = (RelativeLayout) getViewId(com.github.jdsjlzx.R.id.container);
		firstArrow = getViewId(R.id.firstArrow);
		secondArrow = getViewId(R.id.secondArrow);
		thirdArrow = getViewId(R.id.thirdArrow);

		// These radio buttons are checked before the listener below is attached, so no change
		// event or analytics tag fires for the starting tab. showNowView below shows that tab
		// directly.
		switch (mCurType) {
		case PREVIOUS:
			mFirstRadio.setChecked(true);
			break;
		case CURRENT:
			mSecondRadio.setChecked(true);
			break;
		case NEXT:
			mThirdRadio.setChecked(true);
			break;
		}
		firstArrow.setVisibility(mCurType == PREVIOUS ? View.VISIBLE : View.INVISIBLE);
		secondArrow.setVisibility(mCurType == CURRENT ? View.VISIBLE : View.INVISIBLE);
		thirdArrow.setVisibility(mCurType == NEXT ? View.VISIBLE : View.INVISIBLE);
		showNowView(mCurType);

		// Each branch tags the click, shows the matching list and moves the arrow under the
		// checked tab. The arrows must stay in step with the tab code used in init.
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.firstRadio:
					ViewHelper.onTagClick("YQ78");
					showNowView(PREVIOUS);
					firstArrow.setVisibility(View.VISIBLE);
					secondArrow.setVisibility(View.INVISIBLE);
					thirdArrow.setVisibility(View.INVISIBLE);
					break;
				case R.id.secondRadio:
					ViewHelper.onTagClick("YQ79");
					showNowView(CURRENT);
					firstArrow.setVisibility(View.INVISIBLE);
					secondArrow.setVisibility(View.VISIBLE);
					thirdArrow.setVisibility(View.INVISIBLE);
					break;
				case R.id.thirdRadio:
					ViewHelper.onTagClick("YQ80");
					showNowView(NEXT);
					firstArrow.setVisibility(View.INVISIBLE);
					secondArrow.setVisibility(View.INVISIBLE);
					thirdArrow.setVisibility(View.VISIBLE);
					break;
				}
			}
		});
	}

	/**
	 * Left empty because this activity loads no list data itself.
	 */
	@Override
	protected void doGetData(int curCounter) {

	}

	@Override
	public void doCompelt(ResultData data) {
	}

	public void updateRadioTitle(String title) {
		// Needs exactly three comma-separated parts, for example "a,b,c" gives "a" to previous,
		// "b" to current and "c" to next. Any other count leaves every title unchanged.
		String[] titleArr = title.split(",");
		if (titleArr.length == 3) {

			AbsoluteSizeSpan titleSizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(mActivity, 16));
			AbsoluteSizeSpan desSizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(mActivity, 9));
			StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
			{
				String firstTitle = String.format(getResources().getString(R.string.previous_time), titleArr[0]);
				// The formatted resource must contain a newline, because its index bounds the
				// spans. Text before it is drawn at 16dp in bold, and text from the newline to the
				// end is drawn at 9dp.
				int firstMiddle = firstTitle.indexOf("\n");
				SpannableString spannableString = new SpannableString(firstTitle);
				spannableString.setSpan(titleSizeSpan, 0, firstMiddle, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(styleSpan, 0, firstMiddle, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(desSizeSpan, firstMiddle, firstTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				mFirstRadio.setText(spannableString);
			}

			{
				String secondTitle = String.format(getResources().getString(R.string.current_time), titleArr[1]);
				int secondMiddle = secondTitle.indexOf("\n");
				SpannableString spannableString = new SpannableString(secondTitle);
				spannableString.setSpan(titleSizeSpan, 0, secondMiddle, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(styleSpan, 0, secondMiddle, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(desSizeSpan, secondMiddle, secondTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				mSecondRadio.setText(spannableString);
			}

			{
				String thirdTitle = String.format(getResources().getString(R.string.next_time), titleArr[2]);
				int thirdMiddle = thirdTitle.indexOf("\n");
				SpannableString spannableString = new SpannableString(thirdTitle);
				spannableString.setSpan(titleSizeSpan, 0, thirdMiddle, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(styleSpan, 0, thirdMiddle, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(desSizeSpan, thirdMiddle, thirdTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				mThirdRadio.setText(spannableString);
			}
			
		}
	}

	@Override
	protected int showView() {
		return R.layout.activity_sales;
	}

	public void showNowView(int type) {
		// Hiding all three first leaves only the chosen list visible. A list that is already
		// initialized is refreshed instead of being shown for the first time.
		hideNowView();
		switch (type) {
		case PREVIOUS:
			if (mPrevious.getIsInited()) {
				mPrevious.refreshView();
			} else {
				mPrevious.viewShow();
			}
			break;
		case CURRENT:
			if (mCurFrag.getIsInited()) {
				mCurFrag.refreshView();
			} else {
				mCurFrag.viewShow();
			}
			break;
		case NEXT:
			if (mNextFrag.getIsInited()) {
				mNextFrag.refreshView();
			} else {
				mNextFrag.viewShow();
			}
			break;
		}
		// Stored after the switch, so mCurType always holds the last requested type, even one that
		// matched no case.
		mCurType = type;
	}

	private void hideNowView() {
		mPrevious.hideView();
		mNextFrag.hideView();
		mCurFrag.hideView();
	}

	public boolean isRefreshPrevious() {
		return isRefreshPrevious;
	}

	public void setRefreshPrevious(boolean refreshPrevious) {
		isRefreshPrevious = refreshPrevious;
	}

	public boolean isWriteCalendar() {
		return writeCalendar;
	}

	public void setWriteCalendar(boolean writeCalendar) {
		this.writeCalendar = writeCalendar;
	}

	@AfterPermissionGranted(RQ_CALENDAR)
	public void reqCalendarPermission() {
		// If the permission is already held, a pending write runs now and the flag is reset, so a
		// repeated call does not write twice. Otherwise a pending write triggers the request. On
		// grant, EasyPermissions calls this method again because of the RQ_CALENDAR annotation.
		if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_CALENDAR)) {
			if (writeCalendar) {
				mNextFrag.writeCalendar();
				writeCalendar = false;
			}
		} else {
			if (writeCalendar) {
				MyLog.print(AlibcConfigAdapter.TAG, "cameraTask: 没有权限，需要申请权限");
				EasyPermissions.requestPermissions(this, getString(R.string.request_calendar_permission), RQ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		MyLog.print(AlibcConfigAdapter.TAG, "onRequestPermissionsResult: requestCode = " + requestCode);
		// Forwarding the result lets EasyPermissions dispatch onPermissionsGranted or
		// onPermissionsDenied and rerun the annotated method.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		// Only logs; the write itself runs through the annotated reqCalendarPermission.
		MyLog.print(AlibcConfigAdapter.TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// Reacts only when a write was pending. If the permission was permanently denied, the
		// settings dialog is offered. The flag is cleared in every case, so a later grant does not
		// write unexpectedly.
		if (writeCalendar) {
			MyLog.print(AlibcConfigAdapter.TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
			// Note: if the user has previously denied the permission and checked
			// Never show again, this will satisfy that test case
			if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
				new AppSettingsDialog.Builder(this).setRationale(getString(R.string.rationale_ask_again)).setTitle(getString(R.string.title_settings_dialog))
						.setPositiveButton(getString(R.string.setting)).setNegativeButton(getString(R.string.cancel)).build().show();
			}
			writeCalendar = false;
		}
	}

	/**
	 * Lets other code reload the previous list through its onRefresh.
	 */
	public void refreshPrevious() {
		mPrevious.onRefresh();
	}
}
