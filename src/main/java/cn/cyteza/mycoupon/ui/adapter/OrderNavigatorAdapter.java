/*
 * Supplies the tab titles and the underline indicator for a MagicIndicator CommonNavigator tied to
 * a ViewPager. One title view is built per string in dataList, with different colours for the
 * unselected and selected states. Tapping a title moves the pager to that index. The indicator is
 * a rounded line that spans the title's content width, drawn in the app's indicator colour.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.view.CustomTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class OrderNavigatorAdapter extends CommonNavigatorAdapter {

    private String[] dataList;
    private ViewPager viewPager;

    public OrderNavigatorAdapter(ViewPager viewPager, String[] dataList) {
        this.dataList = dataList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // The tab count equals the array length, so tabs and pager pages line up only when the
        // array has one entry per page.
        return dataList.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CustomTransitionPagerTitleView pagerTitleView = new CustomTransitionPagerTitleView(context);
        pagerTitleView.setNormalColor(Color.parseColor("#999999"));
        pagerTitleView.setSelectedColor(Color.parseColor("#333333"));
        pagerTitleView.setText(dataList[index]);
        pagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index is captured per title view, so each tab switches to its own page.
                viewPager.setCurrentItem(index);
            }
        });
        return pagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The 4dp radius and 2dp height are converted to pixels for the current screen density.
        indicator.setRoundRadius(UIUtil.dip2px(context, 4));
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        // A single-element colour array keeps the line one colour across all tabs.
        int[] colors = new int[]{context.getResources().getColor(R.color.indicatorColor)};
        indicator.setColors(colors);
        // MODE_WRAP_CONTENT makes the line as wide as the title content rather than the whole tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        return indicator;
    }

}
