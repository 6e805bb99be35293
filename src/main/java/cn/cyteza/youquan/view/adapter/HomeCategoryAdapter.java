/*
 * Pager adapter that serves pages from a list of Fragments supplied by the caller, one per
 * position.
 */
package cn.cyteza.youquan.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页分类等 ViewPager 的页面，每页一个 Fragment
 */
public class HomeCategoryAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is held by reference; the page count follows its size.
     */
    private List<Fragment> mFragments;

    public HomeCategoryAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
