/*
 * A blank spacer view whose height is a dp value given in code and converted to pixels while
 * measuring; its width follows the size in the parent's measure spec.
 */
package cn.cyteza.mycoupon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class EmptyHeightView extends View {
    /**
     * In dp; the XML constructors leave it at 0, giving a zero-height view.
     */
    private int height;

    public EmptyHeightView(Context context, int height) {
        super(context);
        this.height = height;
    }

    public EmptyHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The pixel value is passed through MeasureSpec.getSize below, which returns it unchanged:
        // height 20 at density 2 yields 40 px.
        heightMeasureSpec = UIUtil.dip2px(getContext(), height);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }
}
