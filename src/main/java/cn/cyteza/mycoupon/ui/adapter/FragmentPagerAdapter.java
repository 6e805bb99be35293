/*
 * Adapts a fixed list of fragments to a ViewPager: page i is fragmentList.get(i), and the page
 * count is the list's size, so a null list fails on first use.
 */
package cn.cyteza.mycoupon.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 固定页面的 ViewPager 适配器: 每页是传入列表中对应位置的 Fragment
 */
public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public FragmentPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT reports page visibility through setUserVisibleHint
        // instead of capping offscreen pages at STARTED.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The list is stored, not copied; changes to it need notifyDataSetChanged before the pager
        // sees them.
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
