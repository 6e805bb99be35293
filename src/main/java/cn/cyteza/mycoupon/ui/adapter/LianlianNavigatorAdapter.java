/*
 * Supplies a MagicIndicator CommonNavigator with one tab title per lianlian menu entry and one
 * line indicator, and switches the ViewPager when a title is tapped. getCount sizes the tab strip
 * from the menu list, getTitleView builds each tab and getIndicator builds the shared underline.
 * The list is kept by reference and must be non-null, with its order matching the pager's pages.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.LianlianListBean;
import cn.cyteza.mycoupon.ui.view.CustomTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LianlianNavigatorAdapter extends CommonNavigatorAdapter {
    private List<LianlianListBean.MenuDTO> dataList;
    private ViewPager viewPager;

    public LianlianNavigatorAdapter(ViewPager viewPager, List<LianlianListBean.MenuDTO> dataList) {
        this.dataList = dataList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CustomTransitionPagerTitleView simplePagerTitleView = new CustomTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
        // The title is the name of the menu entry at the same index, and tapping it selects the
        // pager item with that index, so tab 0 always maps to page 0.
        simplePagerTitleView.setText(dataList.get(index).getName());
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });

        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setRoundRadius(UIUtil.dip2px(context, 4));
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setColors(context.getResources().getColor(R.color.indicatorColor));
        indicator.setYOffset(UIUtil.dip2px(context, 14));
        // MODE_WRAP_CONTENT sizes the line to the title's content, which is why no line width is
        // set. The line is 6 dp tall with a 4 dp corner radius and a 14 dp offset.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        return indicator;
    }
}
