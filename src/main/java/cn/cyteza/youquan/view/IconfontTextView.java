/*
 * A plain AppCompatTextView subclass with the three standard view constructors, so it can be
 * declared in XML layouts and styled by theme attributes; it adds no behaviour of its own.
 */
package cn.cyteza.youquan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 图标文字控件（平台标记等），以文字显示
 */
public class IconfontTextView extends AppCompatTextView {
    public IconfontTextView(Context context) {
        super(context);
    }

    public IconfontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconfontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
