/*
 * Feeds a three-page ViewPager of search result fragments, choosing each page's fragment class by
 * position from a different result package.
 */
package cn.cyteza.mycoupon.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.cyteza.mycoupon.ui.fragment.search.search_result.discount.SearchResultFragment;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {


    public SearchPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 gives the discount package's fragment, 1 the lianlian one, and 2 the taobao
        // one. The three classes share a simple name, so two of them are written fully qualified.
        if (position == 0) {
            return new SearchResultFragment();
        } else if (position == 1) {
            return new cn.cyteza.mycoupon.ui.fragment.search.search_result.lianlian.SearchResultFragment();
        } else {
            return new cn.cyteza.mycoupon.ui.fragment.search.search_result.taobao.SearchResultFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes each notifyDataSetChanged rebuild the pages with fresh fragments.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Every page reports the same title text.
        return "title";
    }
}
