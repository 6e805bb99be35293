/*
 * Draws a 1dp line across the full width of the text view at 90% of its height, after the normal
 * text drawing.
 */
package cn.cyteza.mycoupon.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 下划线文本
 */
public class CustomBottomLineTextView extends AppCompatTextView {
    private Paint paint;

    public CustomBottomLineTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomBottomLineTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomBottomLineTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        // The colour is read once here, so a later setTextColor changes the text but not the line.
        paint.setColor(getCurrentTextColor());
        paint.setStrokeWidth(UIUtil.dip2px(getContext(), 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getMeasuredHeight();
        int w = getMeasuredWidth();
        // For a view 50 px tall and 200 px wide, the line runs from (0, 45) to (200, 45).
        canvas.drawLine(0f, h * 0.9f, w, h * 0.9f, paint);
    }
}
