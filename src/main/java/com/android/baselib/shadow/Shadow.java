/*
 * Chainable shadow settings: each setter returns a Shadow so calls can be joined, ending with
 * commit. Each value setter comes in two forms, one taking a plain float and one also taking an
 * int unit.
 */
package com.android.baselib.shadow;

import androidx.annotation.ColorRes;

public interface Shadow {
    void commit();

    Shadow setShadowColor(int color);

    Shadow setShadowColorRes(@ColorRes int colorRes);

    Shadow setShadowRadius(float shadowRadius);

    Shadow setShadowRadius(int unit, float shadowRadius);

    Shadow setBlurRadius(float blurRadius);

    Shadow setBlurRadius(int unit, float blurRadius);

    Shadow setXOffset(float xOffset);

    Shadow setXOffset(int unit, float xOffset);

    Shadow setYOffset(float yOffset);

    Shadow setYOffset(int unit, float yOffset);
}
