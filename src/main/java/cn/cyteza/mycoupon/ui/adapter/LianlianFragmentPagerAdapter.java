/*
 * Serves one LianlianListFragment per menu entry to a ViewPager, and each page gets the sort type
 * of its own entry. getCount reports zero until setPagerData supplies a non-empty menu list and
 * the pager is notified. Only the first page receives the list items already loaded.
 */
package cn.cyteza.mycoupon.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.cyteza.mycoupon.ui.bean.LianlianListBean;
import cn.cyteza.mycoupon.ui.fragment.main_lianlian.lianlian_list.LianlianListFragment;

import com.alibaba.ariver.kernel.common.utils.CollectionUtils;

import java.util.List;

public class LianlianFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<LianlianListBean.MenuDTO> listType;
    private List<LianlianListBean.ListDTO> listItem;


    public LianlianFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setPagerData(List<LianlianListBean.MenuDTO> listType, List<LianlianListBean.ListDTO> listItem) {
        this.listType = listType;
        this.listItem = listItem;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            // listItem goes to position 0 only, so with a three-entry menu, pages 1 and 2 start
            // with null data.
            return new LianlianListFragment(listItem, listType.get(position).getSort_type());
        } else {
            return new LianlianListFragment(null, listType.get(position).getSort_type());
        }
    }

    @Override
    public int getCount() {
        if (CollectionUtils.isEmpty(listType)) {
            return 0;
        }
        return listType.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on each notifyDataSetChanged,
        // so data from a new setPagerData call reaches fresh fragments.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "title";
    }
}
