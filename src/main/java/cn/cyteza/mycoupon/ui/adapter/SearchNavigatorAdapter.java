/*
 * Supplies search tab titles from a list, plus a flat underline indicator, to a MagicIndicator
 * CommonNavigator tied to a ViewPager. Each title is coloured for normal and selected states and
 * switches the pager to its own index when tapped. It matches OrderNavigatorAdapter, except that
 * titles come from a List and the line has square corners and is 3dp thick.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.view.CustomTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class SearchNavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> dataList;
    private ViewPager viewPager;

    public SearchNavigatorAdapter(ViewPager viewPager, List<String> dataList) {
        this.dataList = dataList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // The tab count follows the list size at the moment the navigator asks, so later list
        // edits appear only after the navigator is notified.
        return dataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CustomTransitionPagerTitleView pagerTitleView = new CustomTransitionPagerTitleView(context);
        pagerTitleView.setNormalColor(Color.parseColor("#999999"));
        pagerTitleView.setSelectedColor(Color.parseColor("#333333"));
        pagerTitleView.setText(dataList.get(index));
        pagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index is captured per title view, so each tab moves to its own page.
                viewPager.setCurrentItem(index);
            }
        });
        return pagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // A zero radius gives square line ends. The 3dp height is converted to pixels for the
        // screen density.
        indicator.setRoundRadius(0);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        int[] colors = new int[]{context.getResources().getColor(R.color.indicatorColor)};
        indicator.setColors(colors);
        // MODE_WRAP_CONTENT sizes the line to the title content.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        return indicator;
    }

}
