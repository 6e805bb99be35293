/*
 * Horizontal bar of equal-width tabs, each a vertical LinearLayout holding an icon and then a
 * title, built by chained addItem calls. currentPosition holds the selected tab, or -1 before any
 * selection. selectTab updates it, refresh restyles every tab, and the listener gets either
 * unselected and selected callbacks or a reselected one. The color setters also call refresh, so
 * they work before or after tabs are added.
 */
package com.android.baselib.bottom_navigationbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * 底部导航栏：每个 tab 为图标加标题，等分宽度。
 * 选中的 tab 标题用 activeColor，其余用 inActiveColor，图标与 tab 设为 selected 状态（可用 selector 图标）。
 * <pre>
 * bar.setActiveColor(color).setInActiveColor(color)
 *    .addItem(R.mipmap.tab_home, "首页").addItem(...)
 *    .setTabSelectedListener(listener);
 * bar.selectTab(0, false);
 * </pre>
 */
public class BottomNavigationBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private OnTabSelectedListener tabSelectedListener;
    private int activeColor = Color.parseColor("#FF5A3C");
    private int inActiveColor = Color.parseColor("#999999");
    /**
     * -1 means nothing is selected yet; selectTab treats it as a first selection.
     */
    private int currentPosition = -1;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationBar setActiveColor(int activeColor) {
        this.activeColor = activeColor;
        refresh();
        return this;
    }

    public BottomNavigationBar setInActiveColor(int inActiveColor) {
        this.inActiveColor = inActiveColor;
        refresh();
        return this;
    }

    public BottomNavigationBar setTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
        return this;
    }

    public BottomNavigationBar addItem(@DrawableRes int icon, String title) {
        // The child count before adding becomes this tab's index, so tabs are numbered 0, 1, 2 in
        // the order added. This relies on the bar holding only tabs.
        final int position = getChildCount();
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        tab.setPadding(0, padding, 0, padding);
        ImageView iconView = new ImageView(getContext());
        iconView.setImageResource(icon);
        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        // Icons are fixed at 24 dp square, and the icon is child 0 of the tab.
        tab.addView(iconView, new LayoutParams(iconSize, iconSize));
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // New tabs start with the inactive color and are restyled at the next refresh.
        titleView.setTextColor(inActiveColor);
        tab.addView(titleView);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click goes through selectTab with callbacks enabled, so reselecting the
                // current tab reports onTabReselected.
                selectTab(position);
            }
        });
        // Zero width with weight 1 splits the bar's width equally among the tabs.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return this;
    }

    public int getCurrentSelectedPosition() {
        return currentPosition;
    }

    public void selectTab(int position) {
        selectTab(position, true);
    }

    /**
     * @param callListener 为 false 时只切换显示，不回调监听
     */
    public void selectTab(int position, boolean callListener) {
        // Out-of-range positions are ignored, including any position before tabs are added.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        int oldPosition = currentPosition;
        currentPosition = position;
        refresh();
        // Selection and styling change even when callbacks are suppressed or no listener is set.
        if (!callListener || tabSelectedListener == null) {
            return;
        }
        // Selecting the current tab again reports only a reselect.
        if (oldPosition == position) {
            tabSelectedListener.onTabReselected(position);
        } else {
            // Coming from -1 is the first selection, so there is no unselected callback.
            if (oldPosition != -1) {
                tabSelectedListener.onTabUnselected(oldPosition);
            }
            tabSelectedListener.onTabSelected(position);
        }
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            // The casts assume every child was made by addItem, with the title at child index 1.
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == currentPosition;
            tab.setSelected(selected);
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? activeColor : inActiveColor);
        }
    }
}
