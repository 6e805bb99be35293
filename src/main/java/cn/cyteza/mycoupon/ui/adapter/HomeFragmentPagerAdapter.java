/*
 * Builds one TaobaoListFragment page per IndicatorTypeBean, passing each type's material id. Only
 * the first page also receives the preloaded coupon list. setPagerData replaces both lists, and
 * the pager rebuilds its pages after notifyDataSetChanged.
 */
package cn.cyteza.mycoupon.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.bean.IndicatorTypeBean;
import cn.cyteza.mycoupon.ui.fragment.main_taobao.taobao_list.TaobaoListFragment;

import com.alibaba.ariver.kernel.common.utils.CollectionUtils;

import java.util.List;

public class HomeFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<CouponBean> listItem;
    private List<IndicatorTypeBean> listType;

    public HomeFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPagerData(List<IndicatorTypeBean> listType, List<CouponBean> listItem) {
        this.listType = listType;
        this.listItem = listItem;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gets the preloaded list; every other page gets null for it.
        if (position == 0) {
            return new TaobaoListFragment(listItem, listType.get(position).getMaterial_id());
        }
        return new TaobaoListFragment(null, listType.get(position).getMaterial_id());
    }

    @Override
    public int getCount() {
        // A null or empty type list gives zero pages, so getItem is not reached before
        // setPagerData supplies types.
        if (CollectionUtils.isEmpty(listType)) return 0;
        return listType.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // new lists replace the old fragments.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The same constant title is returned for every page.
        return "title";
    }
}
