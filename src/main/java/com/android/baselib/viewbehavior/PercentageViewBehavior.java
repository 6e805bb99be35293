/*
 * CoordinatorLayout behavior that ties its child to an AppBarLayout sibling. On each change of
 * that bar it computes how far the bar has scrolled off as a fraction of its total scroll range,
 * stores it, and passes the fraction to the child only when it changed and the child implements
 * PercentageChildView.
 */
package com.android.baselib.viewbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 跟随 AppBarLayout 折叠的 Behavior：折叠比例（0 展开 ~ 1 全部折叠）变化时，
 * 若子 View 实现了 PercentageChildView 就通知它
 */
public class PercentageViewBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * -1 means nothing has been computed yet; every real fraction lies in 0..1, so the first
     * change always notifies the child.
     */
    private float percentage = -1;

    public PercentageViewBehavior() {
    }

    public PercentageViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getPercentage() {
        return percentage;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        int range = ((AppBarLayout) dependency).getTotalScrollRange();
        // Top goes negative as the bar scrolls up: top -150 with range 300 gives 0.5. A zero range
        // yields 0 instead of dividing by zero, and the min caps the result at 1.
        float newPercentage = range == 0 ? 0 : Math.min(1f, Math.abs(dependency.getTop()) / (float) range);
        if (newPercentage != percentage) {
            percentage = newPercentage;
            if (child instanceof PercentageChildView) {
                ((PercentageChildView) child).onPercentageBehaviorChange(this, percentage);
            }
        }
        // False tells the parent this behavior did not move or resize the child.
        return false;
    }
}
