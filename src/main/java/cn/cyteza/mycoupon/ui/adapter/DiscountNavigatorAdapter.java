/*
 * Supplies tab titles and a line indicator to a CommonNavigator from a list of
 * DiscountBigTypeBean, kept in step with a ViewPager. Each title shows the bean's name in grey
 * that darkens when selected, and tapping it moves the pager to that index. The indicator is a
 * rounded line sized to the title's content.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.discount.DiscountBigTypeBean;
import cn.cyteza.mycoupon.ui.view.CustomTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class DiscountNavigatorAdapter extends CommonNavigatorAdapter {
    private List<DiscountBigTypeBean> dataList;
    private ViewPager viewPager;

    public DiscountNavigatorAdapter(ViewPager pager, List<DiscountBigTypeBean> dataList) {
        this.dataList = dataList;
        this.viewPager = pager;
    }

    @Override
    public int getCount() {
        // dataList is used without a null check, so the constructor must receive a list.
        return dataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CustomTransitionPagerTitleView pagerTitleView = new CustomTransitionPagerTitleView(context);
        // Five or fewer tabs get no padding; more get 10dp on each side, with 14dp on the outer
        // edge of the first and last. Example with 7 tabs: index 0 gets 14/10, index 6 gets 10/14,
        // and indexes 1 to 5 get 10/10.
        if (dataList.size() <= 5) {
            pagerTitleView.setPadding(0, 0, 0, 0);
        } else {
            if (index == 0) {
                pagerTitleView.setPadding(UIUtil.dip2px(context, 14), 0, UIUtil.dip2px(context, 10), 0);
            } else if (index == dataList.size() - 1) {
                pagerTitleView.setPadding(UIUtil.dip2px(context, 10), 0, UIUtil.dip2px(context, 14), 0);
            } else {
                pagerTitleView.setPadding(UIUtil.dip2px(context, 10), 0, UIUtil.dip2px(context, 10), 0);
            }
        }
        pagerTitleView.setNormalColor(Color.parseColor("#999999"));
        pagerTitleView.setSelectedColor(Color.parseColor("#333333"));
        pagerTitleView.setText(dataList.get(index).getName());
        // index is final so the anonymous listener can capture it and jump the pager to this
        // title's page.
        pagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return pagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // All sizes are given in dp and converted with dip2px, so the line keeps its look across
        // screen densities.
        indicator.setRoundRadius(UIUtil.dip2px(context, 4));
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setColors(context.getResources().getColor(R.color.indicatorColor));
        indicator.setYOffset(UIUtil.dip2px(context, 10));
        // MODE_WRAP_CONTENT makes the line as wide as the title's content rather than the whole
        // tab, and the Y offset lifts it 10dp from the bottom.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        return indicator;
    }
}
