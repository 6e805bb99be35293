/*
 * Hosts the discount results of a search. It supplies the pager, tab indicator and status view
 * bound from its layout, and hands all setup and loading to SearchResultPresenter.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_result.discount;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;

import com.android.baselib.common.MultipleStatusView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultFragment extends MVPBaseFragment<SearchResultContract.View, SearchResultPresenter> implements SearchResultContract.View {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.statusDiscountView)
    MultipleStatusView statusDiscountView;
    @Override
    protected int getlayout() {
        return R.layout.fragment_search_result_discount;
    }

    @Override
    protected void initView() {
        mPresenter.initViewPager();
        // Passes the fragment's lifecycleProvider so the request is tied to this fragment's
        // lifetime.
        mPresenter.initData(this.lifecycleProvider);
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public MagicIndicator getMagicIndicator() {
        return magicIndicator;
    }

    @Override
    public MultipleStatusView getStatusDiscountView() {
        return statusDiscountView;
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        // Uses the child fragment manager, so the page fragments live inside this fragment rather
        // than in the activity.
        return getChildFragmentManager();
    }

    @Override
    protected void lazyLoad() {

    }
}
