/*
 * Pull-to-refresh header implementing IRefreshHeader as a small state machine held in mState: 0
 * idle, 1 pulled past the threshold, 2 refreshing, 3 finished. The list feeds drag offsets to
 * onMove, which grows the header and flips between states 0 and 1. It then calls onRelease, which
 * starts refreshing when the header is taller than mMeasuredHeight and animates the height back.
 * setState swaps between still pull frames and the frame animation, and refreshComplete walks the
 * header back to idle through delayed steps.
 */
package cn.cyteza.youquan.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.utils.DensityUtil;
import cn.cyteza.youquan.utils.MyLog;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class RefreshHeader extends LinearLayout implements IRefreshHeader {

    private Context context;

    /**
     * Threshold height: pulling past it arms a refresh, and a refreshing header settles at this
     * height.
     */
    public int mMeasuredHeight;
    private View mHeaderView;
    private TextView mContent;

    private AnimationDrawable framAnim;
    private ImageView loading;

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

    public RefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);

        // Inflated without a parent and added with zero height, so the header starts collapsed;
        // bottom gravity keeps the content pinned to the bottom edge as the height grows.
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.layout_headerview, null);
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);

        mContent = mHeaderView.findViewById(R.id.content);
        loading = mHeaderView.findViewById(R.id.loading);

        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mMeasuredHeight = getMeasuredHeight();
    }

    @Override
    public void onReset() {
        setState(0);
        MyLog.print("onReset");
    }

    @Override
    public void onPrepare() {
        setState(1);
        MyLog.print("onPrepare");
    }

    @Override
    public void onRefreshing() {
        setState(2);
        MyLog.print("onRefreshing");
    }

    @Override
    public void onMove(float offSet, float sumOffSet) {
        // Adds this drag step to the current height, and setVisibleHeight clamps the sum at zero.
        // Only states 0 and 1 react to crossing the threshold, so a drag during refreshing or
        // after completion only changes the height.
        if (this.getVisibleHeight() >= 0 || offSet >= 0) {
            this.setVisibleHeight((int) offSet + this.getVisibleHeight());//设置headerView的显示高度（核心）
            if (mState <= 1) {
                if (getVisibleHeight() > mMeasuredHeight) {//越过顶部高度，更改状态
                    onPrepare();
                } else {
                    onReset();
                }
            }
        }

        // Picks a still frame from the header's last laid-out height in dp divided by 12, wrapping
        // every 144 dp: 60 dp gives index 5, and 150 dp gives 12, which wraps to 0. In state 2 the
        // running animation is left in place.
        int headViewH = DensityUtil.px2dip(context, mHeaderView.getHeight());
        headViewH /= picArray.size();
        // 按头部高度切换加载帧图片
        if (mState != 2) {
            loading.setBackgroundResource(picArray.get(headViewH % picArray.size()));
        }
        MyLog.print("view 高度 = " + headViewH);
        MyLog.print("onMove, offset = " + offSet + "   sumOffSet = " + sumOffSet);
    }

    @Override
    public boolean onRelease() {
        MyLog.print("onRelease");
        boolean isOnRefresh = false;
        int height = getVisibleHeight();
        if (height == 0) //没显示则不需要处理
            isOnRefresh = false;

        // Only a release past the threshold from state 0 or 1 starts a refresh and returns true;
        // releasing while already refreshing returns false.
        if (getVisibleHeight() > mMeasuredHeight && mState < 2) {//大于顶部高度，且小于刷新状态
            setState(2);
            isOnRefresh = true;
        }
        //1.刷新中且大于临界点，则滑回临界点高度
        if (mState == 2 && height > mMeasuredHeight) {
            // A refreshing header taller than the threshold slides back to it; the later branches
            // collapse any other state to zero and again settle a refreshing header at the
            // threshold.
            smoothScrollTo(mMeasuredHeight);
        }
        //2.不是刷新状态,则滑动回顶部
        if (mState != 2) {
            smoothScrollTo(0);
        }
        //3.刷新中,动画大小固定为临界点
        if (mState == 2) {
            int destHeight = mMeasuredHeight;
            smoothScrollTo(destHeight);
        }
        return isOnRefresh;
    }

    @Override
    public void refreshComplete() {
        MyLog.print("refreshComplete");
        setState(3);
        // State 3 hides the loading image first. After 200 ms reset collapses the header, and 500
        // ms after that state 0 shows the image again, about 700 ms in all.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                reset();
            }
        }, 200);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        // The params were set by addView in initView as this LinearLayout's params, so the cast
        // holds and the height starts at 0.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderView.getLayoutParams();
        MyLog.print("height = " + lp.height);
        return lp.height;
    }

    @Override
    public int getVisibleWidth() {
        return 0;
    }

    public void setVisibleHeight(int height) {
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
        lp.height = height;
        mHeaderView.setLayoutParams(lp);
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

    // 0:默认状态 1:下拉回弹状态 2:刷新中状态 3:刷新完成状态
    private int mState = 0;

    public void setState(int state) {
        // Repeated states are ignored, so calling onPrepare or onReset on every move does not
        // restart animations.
        if (state == mState) return;
        //如果是刷新中状态，则显示刷新动画
        if (state == 2) {    // 显示进度
            loadingAnim();

            smoothScrollTo(mMeasuredHeight);

        } else if (state == 3) {
            stopAnim();
            loading.setVisibility(View.GONE); // 隐藏进度
        } else {    // 显示加载图片
            stopAnim();
            loading.setVisibility(View.VISIBLE);

        }

        switch (state) {
            case 0:
                if (mState == 1) {

                }
                if (mState == 2) {
                    stopAnim();
                }
                break;
            case 1:
                if (mState != 1) {

                }
                break;
            default:
                break;
        }

        // mState is updated last so the branches above can compare against the previous state.
        mState = state;
    }

    public void reset() {
        smoothScrollTo(0);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                setState(0);
            }
        }, 500);
    }

    /**
     * 滑动到指定高度
     */
    private void smoothScrollTo(int destHeight) {
        // Animates from the current layout height to destHeight over 300 ms through
        // setVisibleHeight, so each call starts from wherever the header is now.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
