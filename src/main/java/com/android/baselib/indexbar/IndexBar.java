/*
 * Vertical index strip that draws each label in a row of itemHeight and maps a touch's y position
 * to a row. Rows are centred as a block within the padded height, and onDraw and onTouchEvent
 * compute the same top offset, so the drawn row and the touched row match. selectIndex holds the
 * row under the finger, or -1 for none. The listener fires on each change of row during a press or
 * move, and any other action clears the highlight.
 */
package com.android.baselib.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直索引条：按下或滑过某个索引时回调 IndexChangeListener.indexChanged(索引位置)
 */
public class IndexBar extends View {

    public interface IndexChangeListener {
        void indexChanged(int index);
    }

    private final List<String> indexs = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndexChangeListener indexChangeListener;
    /**
     * -1 means no row is highlighted.
     */
    private int selectIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexChangeListener(IndexChangeListener indexChangeListener) {
        this.indexChangeListener = indexChangeListener;
    }

    public void setIndexsList(List<String> indexsList) {
        indexs.clear();
        if (indexsList != null) {
            indexs.addAll(indexsList);
        }
        selectIndex = -1;
        // Layout is requested because the measured height depends on the number of labels.
        requestLayout();
        invalidate();
    }

    public List<String> getIndexsList() {
        // Returns the internal list itself, so changes made through it alter what is drawn without
        // a new layout.
        return indexs;
    }

    private float itemHeight() {
        // Rows are 1.6 times the text size: 12 sp at scaledDensity 2 is 24 px, giving 38.4 px
        // rows.
        return paint.getTextSize() * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Twice the text size plus horizontal padding; resolveSize lets the parent's spec override
        // it.
        int width = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * indexs.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the block of rows: 26 rows of 38.4 px take 998.4 px, so in a 1200 px view with
        // no padding top is 100.8.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight() * indexs.size()) / 2;
        for (int i = 0; i < indexs.size(); i++) {
            paint.setColor(i == selectIndex ? Color.parseColor("#FF5A3C") : Color.parseColor("#666666"));
            float baseline = top + itemHeight() * i + itemHeight() / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(indexs.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no labels, no touches are consumed.
        if (indexs.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight() * indexs.size()) / 2;
                // With top 100.8 and 38.4 px rows, y 200 gives 2.58, which becomes row 2.
                int index = (int) ((event.getY() - top) / itemHeight());
                // Touches above the first row or below the last select the nearest end row.
                index = Math.max(0, Math.min(indexs.size() - 1, index));
                // Sliding within one row fires the listener once, not on every move event.
                if (index != selectIndex) {
                    selectIndex = index;
                    invalidate();
                    if (indexChangeListener != null) {
                        indexChangeListener.indexChanged(index);
                    }
                }
                return true;
            default:
                // Up, cancel and other actions clear the highlight without a callback.
                selectIndex = -1;
                invalidate();
                return true;
        }
    }
}
