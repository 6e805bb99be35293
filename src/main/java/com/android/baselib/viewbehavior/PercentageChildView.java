/*
 * Callback that receives a PercentageViewBehavior and a float percentage.
 */
package com.android.baselib.viewbehavior;

public interface PercentageChildView {
    void onPercentageBehaviorChange(PercentageViewBehavior percentageViewBehavior , float percentage);
}
