/*
 * Slides a target view sideways between its captured X and a point further right, using 300ms
 * animations. It starts in the shown state. toogle animates only when the requested state differs
 * from the current one. The state flips as soon as an animation starts, not when it ends, so a
 * toggle back during an animation starts from the captured endpoint rather than the current
 * position.
 */
package cn.cyteza.mycoupon.ui.view.behavior;

import android.animation.ValueAnimator;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class TranslateAnimateMoveLRHelper implements AnimateHelper {
    public int mCurrentState = STATE_SHOW;
    public View mTarget;
    private float x;
    private boolean mXCaptured;
    private float width;
    private float mMargin;

    private TranslateAnimateMoveLRHelper(View target) {
        mTarget = target;
        // The margin is negative, so the hidden offset is width minus 32dp. For example, a width
        // of 200px with 32dp = 64px moves the view 136px to the right.
        mMargin = -UIUtil.dip2px(target.getContext(), 32);
    }

    public static TranslateAnimateMoveLRHelper get(View target) {
        return new TranslateAnimateMoveLRHelper(target);
    }
    @Override
    public void toogle(boolean to) {
        // Position and width are captured on the first call and reused after that. A zero width
        // counts as not yet captured.
        if (!mXCaptured) {
            // X is read only once, so later slides use the original rest position even if the view
            // has since moved.
            x = mTarget.getX();
            mXCaptured = true;
        }
        if (width == 0) {
            width = mTarget.getWidth();
        }
        if(to) {
            if (getState() == STATE_HIDE) {
                showBottom();
            }
        }else {
            if (getState() == STATE_SHOW) {
                hideBottom();
            }
        }

    }
    private void showBottom() {
        // Runs from the hidden offset back to the captured X.
        ValueAnimator animator = ValueAnimator.ofFloat(x + width + mMargin, x);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTarget.setX((float)animation.getAnimatedValue());
            }
        });
        animator.start();
        setState(STATE_SHOW);
    }

    private void hideBottom() {
        // Runs from the captured X out to X + width + margin.
        ValueAnimator animator = ValueAnimator.ofFloat(x, x + width + mMargin);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTarget.setX((float)animation.getAnimatedValue());
            }
        });
        animator.start();
        setState(STATE_HIDE);
    }
    @Override
    public int getState() {
        return mCurrentState;
    }

    private void setState(int state) {
        mCurrentState = state;
    }
}
