/*
 * Builds one discount-list fragment page for each category in listType. Every page gets the same
 * app bar, tips listener, search flag and keyword, plus its own category id. Returning
 * POSITION_NONE makes the pager rebuild pages after a data change.
 */
package cn.cyteza.mycoupon.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.cyteza.mycoupon.ui.bean.discount.DiscountBigTypeBean;
import cn.cyteza.mycoupon.ui.fragment.main_home.discount_list.DiscountListFragment;
import cn.cyteza.mycoupon.ui.utils.IInterface;

import com.alibaba.ariver.kernel.common.utils.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/**
 * FragmentStatePagerAdapter saves fragment state and removes pages that are off screen, so getItem
 * can be called again for a position.
 */
public class DiscountFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private AppBarLayout appBarLayout;
    private IInterface.OnTipsChangeListener listener;
    private List<DiscountBigTypeBean> listType;
    private boolean isSearch;
    private String keyword;

    public DiscountFragmentPagerAdapter(@NonNull FragmentManager fm, AppBarLayout appBarLayout, IInterface.OnTipsChangeListener listener, List<DiscountBigTypeBean> listType,boolean isSearch,String keyword) {
        super(fm);
        this.appBarLayout = appBarLayout;
        this.listener = listener;
        this.listType = listType;
        this.isSearch = isSearch;
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on each call; the category id at this position is what tells
        // the pages apart.
        return new DiscountListFragment(appBarLayout,listType.get(position).getId(),listener,isSearch,keyword);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Treating every page as gone makes notifyDataSetChanged recreate all fragments, so
        // changes to listType or to the shared arguments take effect.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Gives zero pages when CollectionUtils reports listType as empty.
        return CollectionUtils.isEmpty(listType) ? 0 : listType.size();
    }

    /**
     * Every tab gets the same fixed text.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return "title";
    }
}
