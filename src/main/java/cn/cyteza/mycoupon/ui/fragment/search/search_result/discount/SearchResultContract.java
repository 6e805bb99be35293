/*
 * Declares what the discount search-result presenter needs from its view: the pager, the tab
 * indicator, a status view for loading, error and content states, and a fragment manager for the
 * page fragments.
 */
package cn.cyteza.mycoupon.ui.fragment.search.search_result.discount;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultContract {

    interface View extends BaseView {

        ViewPager getViewPager();

        MagicIndicator getMagicIndicator();

        MultipleStatusView getStatusDiscountView();

        FragmentManager getMyFragmentManager();
    }

    interface Presenter extends BasePresenter<View> {
        void initViewPager();

    }
}
