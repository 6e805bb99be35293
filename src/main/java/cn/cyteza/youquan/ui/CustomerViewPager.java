/*
 * ViewPager whose swipe paging can be switched off at runtime through setScrollable; it starts
 * enabled.
 */
package cn.cyteza.youquan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭手势翻页的 ViewPager
 */
public class CustomerViewPager extends ViewPager {
    private boolean scrollable = true;

    public CustomerViewPager(Context context) {
        super(context);
    }

    public CustomerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, both touch handlers return false without reaching super, so swipes
        // neither turn pages nor get intercepted from child views; setCurrentItem from code is
        // unaffected.
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
