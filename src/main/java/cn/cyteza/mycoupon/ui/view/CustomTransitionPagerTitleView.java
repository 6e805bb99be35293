/*
 * MagicIndicator tab title whose text color blends between two colors while the user swipes. The
 * colors are stored here as well as in the superclass because the overridden callbacks read these
 * fields. onSelected and onDeselected set the final color and the bold or normal weight, while
 * onLeave and onEnter blend the color by the swipe fraction.
 */
package cn.cyteza.mycoupon.ui.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * MagicIndicator 标签标题：滑动时文字颜色在 normalColor 与 selectedColor 之间渐变，选中的标签加粗
 */
public class CustomTransitionPagerTitleView extends SimplePagerTitleView {
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private int normalColor;
    private int selectedColor;

    public CustomTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setNormalColor(int normalColor) {
        super.setNormalColor(normalColor);
        // The blending callbacks below read this field rather than the superclass's value, so the
        // color has to be set through this method.
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        super.setSelectedColor(selectedColor);
        this.selectedColor = selectedColor;
    }

    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        // The weight changes only here and in onDeselected, so the text turns bold at the moment
        // of selection rather than during the swipe.
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTypeface(Typeface.DEFAULT);
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // A leavePercent of 0 gives selectedColor and 1 gives normalColor; 0.5 blends each ARGB
        // channel halfway.
        setTextColor((Integer) argbEvaluator.evaluate(leavePercent, selectedColor, normalColor));
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The reverse blend, so an enterPercent of 0 gives normalColor and 1 gives selectedColor.
        setTextColor((Integer) argbEvaluator.evaluate(enterPercent, normalColor, selectedColor));
    }
}
