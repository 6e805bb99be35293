/*
 * Backs a single-page ViewPager whose one page shows either the search history or the search
 * results. The choice is made from the static SearchActivity.searchValue each time the pager asks
 * for a fragment.
 */
package cn.cyteza.mycoupon.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.cyteza.mycoupon.ui.activity.search.SearchActivity;
import cn.cyteza.mycoupon.ui.fragment.search.search_history.SearchHistoryFragment;
import cn.cyteza.mycoupon.ui.fragment.search.search_result.SearchResultMainFragment;

public class SearchHistoryMainPagerAdapter extends FragmentStatePagerAdapter {


    public SearchHistoryMainPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // An empty or null search value gives the history fragment; anything else gives the
        // results fragment.
        if (TextUtils.isEmpty(SearchActivity.searchValue)){
            return new SearchHistoryFragment();
        } else{
            return new SearchResultMainFragment();
        }
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate the page on notifyDataSetChanged, so
        // getItem runs again and reads the current search value.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "title";
    }
}
