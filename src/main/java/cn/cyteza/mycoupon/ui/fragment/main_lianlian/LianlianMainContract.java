/*
 * Declares the contract between the main list screen and its presenter. The view exposes its
 * pager, tab indicator, child fragment manager, status view and refresh layout, and lets the
 * presenter trigger a city-label update. The presenter builds the pager, loads data tied to a
 * lifecycle provider, and pushes the results back into those views.
 */
package cn.cyteza.mycoupon.ui.fragment.main_lianlian;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.bean.LianlianListBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xcheng.retrofit.LifecycleProvider;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LianlianMainContract {

    interface View extends BaseView {
        ViewPager getViewPager();

        MagicIndicator getMagicIndicator();

        FragmentManager getMyFragmentManager();

        MultipleStatusView getMultipleStatusView();

        SmartRefreshLayout getRefreshLayout();

        void doubleClick();

        /**
         * Rereads the stored city and shows its name in the header. The presenter calls it after
         * the stored city may have changed.
         */
        void returnDiscountUserCity();
    }

    interface Presenter extends BasePresenter<LianlianMainContract.View> {
        void initViewPager();

        /**
         * In the presenter shown, this uses the adapters that initViewPager creates, so
         * initViewPager has to run first.
         */
        void reflashViewPager(List<LianlianListBean.MenuDTO> dataList, List<LianlianListBean.ListDTO> list);

        void viewPagerScrollToTop();

        void getData(LifecycleProvider provider);
    }
}
