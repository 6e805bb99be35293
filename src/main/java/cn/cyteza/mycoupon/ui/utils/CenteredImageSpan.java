package cn.cyteza.mycoupon.ui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * 与文字竖直居中的图片(宽高 sizeDp)
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int drawableRes, int sizeDp) {
        super(sized(context, drawableRes, sizeDp));
    }

    private static Drawable sized(Context context, int drawableRes, int sizeDp) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        int size = (int) (sizeDp * context.getResources().getDisplayMetrics().density + 0.5f);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
