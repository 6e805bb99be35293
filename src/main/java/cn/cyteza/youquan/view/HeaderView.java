/*
 * Header for a PtrFrameLayout pull-to-refresh container that shows a status text and a loading
 * image. While the user pulls, onUIPositionChange swaps in one of twelve still frames matching the
 * pull percentage. onUIRefreshBegin switches to a frame animation, and onUIRefreshComplete stops
 * and hides it. The loadingAnim flag keeps pull frames from replacing the running animation.
 * smoothScrollTo, getVisibleHeight and setVisibleHeight resize the view through its layout params,
 * animating over 300 ms.
 */
package cn.cyteza.youquan.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.utils.MyLog;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

public class HeaderView extends FrameLayout implements PtrUIHandler {

	private Context context;

	public int mMeasuredHeight;
	private View mHeaderView;
	private TextView mContent;

	private AnimationDrawable framAnim;
	private ImageView loading;
	/**
	 * True from refresh begin until reset, prepare or complete; while true, position changes leave
	 * the background alone.
	 */
	private boolean loadingAnim;

	/**
	 * Still frames for the pull gesture, indexed 0 to 11 by onUIPositionChange.
	 */
	private static List<Integer> picArray = new ArrayList<Integer>();

	static {
		picArray.add(R.drawable.new_loading_01);
		picArray.add(R.drawable.new_loading_02);
		picArray.add(R.drawable.new_loading_03);
		picArray.add(R.drawable.new_loading_04);
		picArray.add(R.drawable.new_loading_05);
		picArray.add(R.drawable.new_loading_06);
		picArray.add(R.drawable.new_loading_07);
		picArray.add(R.drawable.new_loading_08);
		picArray.add(R.drawable.new_loading_09);
		picArray.add(R.drawable.new_loading_10);
		picArray.add(R.drawable.new_loading_11);
		picArray.add(R.drawable.new_loading_12);
	}

	public HeaderView(Context context) {
		super(context);
		initView(context);
	}

	public HeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public HeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public HeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}

	private void initView(Context context) {
		// With attachToRoot set, inflate returns the root, so mHeaderView is this view itself and
		// the lookups search the inflated children.
		mHeaderView = LayoutInflater.from(context).inflate(R.layout.layout_headerview, this, true);
		mContent = mHeaderView.findViewById(R.id.content);
		loading = mHeaderView.findViewById(R.id.loading);
		// 转换成加载动画
		loading.setBackgroundResource(R.drawable.push_refresh_loading);

	}


	@Override
	public void onUIReset(PtrFrameLayout frame) {
		mContent.setText("下拉加载");
		loadingAnim = false;
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		loading.setVisibility(View.VISIBLE);
		loadingAnim = false;
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		mContent.setText("加载中");
		int height = mMeasuredHeight;
		loadingAnim = true;
		loadingAnim();
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		mContent.setText("加载完成");
		loadingAnim = false;
		stopAnim();
		loading.setVisibility(INVISIBLE);
	}


	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
		// Capped at 1 so the frame index below tops out at 11.
		float currentPercent = Math.min(1f, ptrIndicator.getCurrentPercent());
		MyLog.print("onUIPositionChange: currentPercent = " + currentPercent);

		// 按下拉比例切换加载帧图片
		int index = (int) (currentPercent * 100 / 9);
		// Maps the percentage to 0..11: 0.5 gives 50/9 = 5 (the sixth frame) and 1.0 gives 11. The
		// cast truncates toward zero, so slightly negative percentages also land on 0, and the
		// range check skips anything outside.
		if (index >= 0 && index <= 11) {
			if(!loadingAnim)
			loading.setBackgroundResource(picArray.get(index));
		}
	}

	private void loadingAnim() {
		// 转换成加载动画
		loading.setBackgroundResource(R.drawable.push_refresh_loading);
		// 获得动画
		framAnim = (AnimationDrawable) loading.getBackground();
		framAnim.start();
	}

	private void stopAnim() {
		if (framAnim != null)
			framAnim.stop();
	}


	/**
	 * 滑动到指定高度
	 */
	private void smoothScrollTo(int destHeight) {
		// Animates from the current layout height to destHeight over 300 ms, applying each value
		// through setVisibleHeight.
		ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
		animator.setDuration(300).start();
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				setVisibleHeight((int) animation.getAnimatedValue());
			}
		});
		animator.start();
	}

	/**
	 * 获取当前headerView的高度
	 */
	public int getVisibleHeight() {
		// Reads the height from the layout params, which must be LinearLayout.LayoutParams or the
		// cast throws.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderView.getLayoutParams();
		MyLog.print("height = " + lp.height);
		return lp.height;
	}

	/**
	 * 更新headerView的显示高度
	 */
	public void setVisibleHeight(int height) {
		if (height < 0) height = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderView.getLayoutParams();
		lp.height = height;
		mHeaderView.setLayoutParams(lp);
	}
}
