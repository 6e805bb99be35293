/*
 * Shows the main search results as a pager of three fixed tabs and links a ViewPager to a
 * MagicIndicator tab strip. initView builds both sides: the pager gets its page adapter, the
 * navigator gets the titles and the same pager, and a page-change listener forwards every scroll
 * and selection event from the pager to the indicator. The selected tab is kept in
 * SearchActivity's static currentIndex field. That value is read at setup and written on each
 * selection, so the choice outlives this fragment. The presenter adds no behaviour here.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_result;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.search.SearchActivity;
import cn.cyteza.mycoupon.ui.adapter.SearchNavigatorAdapter;
import cn.cyteza.mycoupon.ui.adapter.SearchPagerAdapter;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SearchResultMainFragment extends MVPBaseFragment<SearchResultMainContract.View, SearchResultMainPresenter> implements SearchResultMainContract.View {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private SearchPagerAdapter fragmentPagerAdapter;
    private CommonNavigator commonNavigator;
    private SearchNavigatorAdapter searchNavigatorAdapter;
    /**
     * Tab titles indexed by page position; initViewPager appends to this list.
     */
    private List<String> items = new ArrayList<>();

    @Override
    protected int getlayout() {
        return R.layout.fragment_search_main;
    }

    @Override
    protected void initView() {
        initViewPager();

    }

    public void initViewPager() {
        items.add("团购返现");
        items.add("爆款必抢");
        items.add("淘宝省钱");
        fragmentPagerAdapter = new SearchPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentPagerAdapter);
        // Keeps one neighbouring page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles across the full strip width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setRightPadding(UIUtil.dip2px(getContext(),4));
        commonNavigator.setLeftPadding(UIUtil.dip2px(getContext(),4));
        searchNavigatorAdapter = new SearchNavigatorAdapter(viewPager, items);
        commonNavigator.setAdapter(searchNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // The indicator is told directly because the listener below is added only afterwards and
        // would miss this initial selection.
        magicIndicator.onPageSelected(SearchActivity.currentIndex);
        viewPager.setCurrentItem(SearchActivity.currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int currentIndex) {
                magicIndicator.onPageSelected(currentIndex);
                // Writing back to the static field lets the next setup restore this tab.
                SearchActivity.currentIndex = currentIndex;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
    }


    @Override
    protected void lazyLoad() {

    }
}
