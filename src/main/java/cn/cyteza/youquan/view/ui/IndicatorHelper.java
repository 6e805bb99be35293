/*
 * Builds a row of small indicator bars inside a LinearLayout and marks one of them as current. The
 * constructor creates every bar at once, and switchImg later widens the bar at the given index and
 * activates it, which drives the selector background.
 */
package cn.cyteza.youquan.view.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class IndicatorHelper {
    private Context mContext;
    private LinearLayout mViewGroup;
    private int count;
    private List<View> mViews;
    private int height, selectW, unselectW, leftMargin;

    public IndicatorHelper(Context context, LinearLayout viewGroup, int count) {
        mContext = context;
        mViewGroup = viewGroup;
        this.count = count;
        mViews = new ArrayList<>();
        initView();
    }

    private void initView() {
        if (count > 0) {
            height = DensityUtil.dip2px(mContext, 4);
            selectW = DensityUtil.dip2px(mContext, 12);
            unselectW = height;
            leftMargin = DensityUtil.dip2px(mContext, 10);
            for (int i = 0; i < count; i++) {
                View view = new View(mContext);
                mViewGroup.addView(view);
                mViews.add(view);
                // The cast relies on addView having already given the view default LinearLayout
                // params; reading them before addView would give null.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                lp.height = height;
                lp.width = i == 0 ? selectW : unselectW;
                lp.setMargins(i == 0 ? 0 : leftMargin, 0, 0, 0);
                view.setLayoutParams(lp);
                view.setBackgroundResource(R.drawable.selector_goods_detail_indicator);
                view.setActivated(i == 0);
            }
        }
    }

    /**
     * An index outside 0 to count-1 leaves every bar narrow and inactive; when count was zero or
     * less, no bars exist and the loop does nothing.
     */
    public void switchImg(int pos) {
        for (int i = 0; i < count; i++) {
            View view = mViews.get(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.width = i == pos ? selectW : unselectW;
            view.setLayoutParams(lp);
            view.setActivated(i == pos);
        }
    }
}
