/*
 * FrameLayout that creates its own IndexBar and places it at the end edge, centred vertically.
 * getIndexBar gives callers the bar so they can set labels and a listener.
 */
package com.android.baselib.indexbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * 索引条容器：IndexBar 竖直居中贴在右侧
 */
public class IndexLayout extends FrameLayout {

    private final IndexBar indexBar;

    public IndexLayout(Context context) {
        this(context, null);
    }

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indexBar = new IndexBar(context);
        // Wraps content so the bar takes its size from IndexBar.onMeasure.
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public IndexBar getIndexBar() {
        return indexBar;
    }
}
