// Stand-in for RatingBar (com.hedgehog.ratingbar): a row of starCount stars (default 5) drawn
// filled up to the value given by setStar, halves included.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cn.cyteza.mycoupon.ui.R;

public class RatingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int starCount;
    private int fillColor;
    private int emptyColor;
    private float starSize;
    private float starPadding;
    private float rating;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starCount = a.getInt(R.styleable.RatingBar_starCount, 5);
        starSize = a.getDimension(R.styleable.RatingBar_starImageSize, 12 * density);
        starPadding = a.getDimension(R.styleable.RatingBar_starPadding, 2 * density);
        fillColor = a.getColor(R.styleable.RatingBar_starFillColor, 0xFFFFB400);
        emptyColor = a.getColor(R.styleable.RatingBar_starEmptyColor, 0xFFDDDDDD);
        a.recycle();
    }

    /**
     * The library's RatingBar also lets a tap set the rating and reports it to a change listener,
     * and it draws its stars from drawables. This stub only draws path stars for the value given
     * here.
     */
    public void setStar(float rating) {
        this.rating = Math.max(0, Math.min(starCount, Math.round(rating * 2) / 2f));
        invalidate();
    }

    public float getStar() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (starCount * starSize + (starCount - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        star.reset();
        float r = starSize / 2;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
        for (int i = 0; i < starCount; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (starSize + starPadding), getPaddingTop());
            paint.setColor(emptyColor);
            canvas.drawPath(star, paint);
            float fill = Math.min(1f, rating - i);
            if (fill > 0) {
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(fillColor);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }
}
