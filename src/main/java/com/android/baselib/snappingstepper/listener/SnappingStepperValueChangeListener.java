/*
 * Callback that hands a listener the view and its new integer value.
 */
package com.android.baselib.snappingstepper.listener;

import android.view.View;

public interface SnappingStepperValueChangeListener {
    void onValueChange(View view, int value);
}
