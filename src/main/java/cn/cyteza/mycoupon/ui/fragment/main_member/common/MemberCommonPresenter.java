/*
 * Drives the member page's scroll effects: once the bottom bar has laid out, its resting Y and
 * vertical margins are recorded and a scroll listener is added to the list. Scrolling toward later
 * items slides the bar out below its resting spot, while scrolling back or stopping slides it
 * back, each over 300 ms. The same listener fades the toolbar while the first adapter position is
 * visible and makes it opaque otherwise. mCurrentState records the bar's last direction, so
 * repeated scroll events in the same direction start no new animation.
 */
package cn.cyteza.mycoupon.ui.fragment.main_member.common;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.mvp.BasePresenterImpl;
import cn.cyteza.mycoupon.ui.utils.Tools;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MemberCommonPresenter extends BasePresenterImpl<MemberCommonContract.View> implements MemberCommonContract.Presenter {

    private int scrollHeight;
    private float mFirstY = 0;
    private float mMargin;
    private int STATE_SHOW = 1;
    private int STATE_HIDE = 0;
    /**
     * The bar starts as shown, so showBottom does nothing until hideBottom has run once.
     */
    private int mCurrentState = STATE_SHOW;

    @Override
    public void attachView(MemberCommonContract.View view) {
        // mView is set by the superclass call, so it must come before mView.getContext().
        super.attachView(view);
        scrollHeight = UIUtil.dip2px(mView.getContext(), 100);
    }

    @Override
    public void addScrollListener(RecyclerView mRecyclerView, android.view.View targetView) {
        // Y and margins are read only after layout, when they hold real values; the listener
        // removes itself, so they are measured once.
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mFirstY = targetView.getY();
                // The cast requires targetView's parent to be a FrameLayout; other layout params
                // throw ClassCastException.
                mMargin = ((FrameLayout.LayoutParams) targetView.getLayoutParams()).topMargin + ((FrameLayout.LayoutParams) targetView.getLayoutParams()).bottomMargin;
                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            showBottom(targetView);
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // dy above zero hides the bar; zero or negative shows it, so any event
                        // without downward content travel restores it.
                        if (dy>0) {
                            hideBottom(targetView);
                        }else{
                            showBottom(targetView);
                        }
                        // While position 0 is visible the alpha follows Tools.getScollY; once it
                        // scrolls away the toolbar is fully opaque.
                        if(mView.getLinearLayoutManager().findFirstVisibleItemPosition()==0){
                            float scrollY = Tools.getScollY(mView.getLinearLayoutManager());
                            mView.getToolbar().setAlpha(scrollY);
                        }else{
                            mView.getToolbar().setAlpha(1);
                        }

                    }
                });
            }
        });

    }

    private void showBottom(android.view.View targetView) {
        if (mCurrentState == STATE_SHOW) {
            return;
        }
        // Starting from the current Y lets a bar caught mid-slide return from wherever it is.
        ValueAnimator animator = ValueAnimator.ofFloat(targetView.getY(), mFirstY);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                targetView.setY(value);
            }
        });
        animator.start();
        mCurrentState = STATE_SHOW;
    }

    private void hideBottom(android.view.View targetView) {
        if (mCurrentState == STATE_HIDE) {
            return;
        }
        // The end point lies below the resting spot by the bar's height plus margins; e.g. mFirstY
        // 1800, height 150 and margins 10 and 10 give 1970.
        ValueAnimator animator = ValueAnimator.ofFloat(targetView.getY(), mFirstY + targetView.getHeight() + mMargin);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                targetView.setY(value);
            }
        });
        animator.start();
        mCurrentState = STATE_HIDE;
    }
}
