/*
 * Supplies a MagicIndicator CommonNavigator with one tab title per IndicatorTypeBean and one
 * shared line indicator, and ties tab taps to a ViewPager. The navigator calls getCount for the
 * number of tabs, getTitleView once per tab and getIndicator for the indicator. The list and the
 * pager are kept by reference, so the list must be non-null and in the same order as the pager's
 * pages.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.IndicatorTypeBean;
import cn.cyteza.mycoupon.ui.view.CustomTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeNavigatorAdapter extends CommonNavigatorAdapter {
    private List<IndicatorTypeBean> dataList;
    private ViewPager viewPager;

    public HomeNavigatorAdapter(ViewPager viewPager, List<IndicatorTypeBean> dataList) {
        this.dataList = dataList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Each title fades between grey #999999 when unselected and the darker #333333 when
        // selected, and its text is the name of the bean at the same index.
        CustomTransitionPagerTitleView simplePagerTitleView = new CustomTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
        simplePagerTitleView.setText(dataList.get(index).getName());
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is captured for each title, so tapping the third tab moves the pager
                // to item 2.
                viewPager.setCurrentItem(index);
            }
        });

        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setRoundRadius(UIUtil.dip2px(context, 20));
        indicator.setLineWidth(UIUtil.dip2px(context, 14));
        indicator.setLineHeight(UIUtil.dip2px(context, 14));
        indicator.setYOffset(UIUtil.dip2px(context, 8));
        indicator.setColors(context.getResources().getColor(R.color.indicatorColor));
        // MODE_EXACTLY draws the line at the fixed 14 dp width set above instead of the title's
        // width, which gives a 14 by 14 dp rounded block offset 8 dp.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        return indicator;
    }
}
