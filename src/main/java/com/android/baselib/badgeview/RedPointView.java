/*
 * Draws a filled circle with the count centred in it, sized 16 dp unless the layout dictates
 * otherwise.
 */
package com.android.baselib.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 红点角标：红色圆点中显示数量，超过 99 显示 99+
 */
public class RedPointView extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shown as text by getText; changed through setmCount, which redraws.
     */
    private int mCount;

    public RedPointView(Context context) {
        this(context, null);
    }

    public RedPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getmCount() {
        return mCount;
    }

    public void setmCount(int count) {
        mCount = count;
        invalidate();
    }

    public String getText() {
        // A count of 150 shows "99+". Counts of 99 or less, including 0 and negatives, show as
        // plain numbers.
        return mCount > 99 ? "99+" : String.valueOf(mCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16 dp in pixels. resolveSize uses it for wrap_content but gives way to exact sizes and
        // caps it at AT_MOST limits.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The circle fits the shorter side, so a non-square view still shows a round dot.
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // "99+" gets smaller text so three characters fit. With an 8 dp radius the text is 8.8 dp
        // for plain counts and 6.4 dp for "99+".
        textPaint.setTextSize(radius * (mCount > 99 ? 0.8f : 1.1f));
        // ascent is negative, so subtracting half of descent plus ascent puts the text's visual
        // middle on cy.
        canvas.drawText(getText(), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
