/*
 * Paints its text with a horizontal linear gradient between two color resources. The gradient is
 * rebuilt each time the view's size changes.
 */
package cn.cyteza.youquan.view.ui;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.cyteza.mycoupon.ui.R;

/**
 * 文字由左到右渐变色的 TextView
 */
public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans from x 0 to the view width w, so the colors stretch over the whole
        // view rather than just the text. CLAMP repeats the end colors outside that span. Before
        // the first size change, no shader is set.
        getPaint().setShader(new LinearGradient(0, 0, w, 0,
                ContextCompat.getColor(getContext(), R.color.yq_gradient_start),
                ContextCompat.getColor(getContext(), R.color.yq_gradient_end), Shader.TileMode.CLAMP));
    }
}
