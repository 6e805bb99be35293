/*
 * Text view that thickens its glyphs by drawing them with both fill and a thin stroke. setWeight
 * changes the stroke width, and onDraw applies it to the text paint just before the normal
 * drawing.
 */
package com.android.baselib.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 中粗体文本：在常规字重上描一道细边，介于常规与粗体之间
 */
public class MediumBoldTextView extends AppCompatTextView {
    private float strokeWidth = 0.8f;

    public MediumBoldTextView(Context context) {
        super(context);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 描边宽度，越大越粗
     */
    public void setWeight(float weight) {
        strokeWidth = weight;
        // Redraw is needed because the width only reaches the paint inside onDraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // Set on the view's own text paint every draw, so super.onDraw draws the text with this
        // stroke and style.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
