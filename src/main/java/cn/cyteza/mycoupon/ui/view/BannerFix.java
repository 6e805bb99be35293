/*
 * Banner whose height follows its width when a positive height-to-width ratio is set. onMeasure
 * replaces the height spec with an exact height, and setRatio requests a new layout only when the
 * value actually changes.
 */
package cn.cyteza.mycoupon.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * 按宽高比定高的 Banner：setRatio(高/宽) 后高度 = 宽度 × ratio
 */
public class BannerFix extends Banner {
    /**
     * 高/宽；0 时按布局给的高度
     */
    private float ratio;

    public BannerFix(Context context) {
        super(context);
    }

    public BannerFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerFix(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio) {
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0 or less keeps the height spec given by the layout.
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 1080 with a ratio of 0.5 gives exactly 540 px; fractions are
            // truncated. The width is the spec size, so an unspecified width of 0 gives a height
            // of 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
