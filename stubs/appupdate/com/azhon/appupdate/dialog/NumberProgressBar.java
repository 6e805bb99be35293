// Stand-in for AppUpdate (com.azhon.appupdate): NumberProgressBar, a thin horizontal bar with the
// percentage written at the end of the reached part.
package com.azhon.appupdate.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public void setMax(int max) {
        if (max > 0) this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // An out-of-range value is clamped to 0..max here, so 150 with max 100 shows 100%. The
        // public NumberProgressBar instead ignores a value outside 0..max and keeps the old
        // progress.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress * 100 / max + "%";
        float textWidth = paint.measureText(text);
        float gap = 3 * density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float reachedEnd = left + (right - left - textWidth - gap * 2) * progress / max;
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFFFF4081);
        if (reachedEnd > left) canvas.drawLine(left, centerY, reachedEnd, centerY, paint);
        canvas.drawText(text, reachedEnd + gap, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(0xFFCCCCCC);
        float unreachedStart = reachedEnd + gap * 2 + textWidth;
        if (unreachedStart < right) canvas.drawLine(unreachedStart, centerY, right, centerY, paint);
    }
}
