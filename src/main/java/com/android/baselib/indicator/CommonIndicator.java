/*
 * A horizontal LinearLayout that shows a row of dot images and highlights one of them as the
 * current position. init reads the normal and selected drawables and the dot margin from XML
 * attributes, then builds an empty row. setPoints rebuilds the row with one ImageView per item and
 * highlights index 0. switchToPoint then moves the highlight by resetting the image of every
 * child.
 */
package com.android.baselib.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.android.baselib.R;

/**
 * 用法：
 * 布局文件添加：
 * <com.android.baselib.indicator.CommonIndicator
 * android:id="@+id/indicator"
 * android:layout_width="wrap_content"
 * android:layout_height="wrap_content"
 * app:indicatorMargin="10dp"
 * app:indicatorPointNormal="@drawable/common_shape_point_normal"
 * app:indicatorPointSelect="@drawable/common_shape_point_select"
 * tools:ignore="MissingConstraints" />
 * <p>
 * 动态绑定数据：
 * binding.indicator.setPoints(size);
 */
public class CommonIndicator extends LinearLayout {


    @DrawableRes
    private int mPointNoraml;

    @DrawableRes
    private int mPointSelected;

    /**
     * 指示器point间距
     */
    private int indicatorMargin;

    /**
     * This constructor skips init, so both drawable ids and the margin stay 0.
     */
    public CommonIndicator(Context context) {
        super(context);
    }

    public CommonIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonIndicator);
        if (ta != null) {
            mPointNoraml = ta.getResourceId(R.styleable.CommonIndicator_indicatorPointNormal, R.drawable.common_shape_point_normal);
            mPointSelected = ta.getResourceId(R.styleable.CommonIndicator_indicatorPointSelect, R.drawable.common_shape_point_select);
            // getDimension returns pixels, so the fallback 10 is 10 px, not 10 dp.
            indicatorMargin = (int) ta.getDimension(R.styleable.CommonIndicator_indicatorMargin, 10);
            ta.recycle();
        }

        setOrientation(HORIZONTAL);
        // With count 0 the row is only cleared, and switchToPoint loops over no children.
        setPoints(0);
    }

    /**
     * 外部调用初始化indicator
     *
     * @param count
     */
    public void setPoints(int count) {
        removeAllViews();
        // Every dot is added with this same LayoutParams instance.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        // Margins sit on both sides, so adjacent dots are 2 × margin apart; with margin 10 px the
        // gap is 20 px.
        lp.setMargins(indicatorMargin, 0, indicatorMargin, 0);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            if (mPointNoraml != 0 && mPointSelected != 0) {
                imageView.setImageResource(mPointNoraml);
            }
            addView(imageView, lp);
        }
        // This replaces the images set above, so the first dot shows as selected.
        switchToPoint(0);
    }

    /**
     * 外部调用指示器切换
     *
     * @param newPosition
     */
    public void switchToPoint(int newPosition) {
        for (int i = 0; i < this.getChildCount(); i++) {
            // A newPosition outside 0 to childCount - 1 matches no child, so every dot shows the
            // normal image.
            if (i == newPosition) {
                ((ImageView) getChildAt(i)).setImageResource(mPointSelected);
            } else {
                ((ImageView) getChildAt(i)).setImageResource(mPointNoraml);
            }
            getChildAt(i).requestLayout();
        }
    }
}
