/*
 * Splits the Taobao home screen into a view and a presenter. The view hands its pager, tab
 * indicator, child fragment manager, status view and refresh layout to the presenter. The
 * presenter loads data and pushes banners and tab pages back.
 */
package cn.cyteza.mycoupon.ui.fragment.main_taobao;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.bean.CouponBean;
import cn.cyteza.mycoupon.ui.bean.IndicatorTypeBean;
import cn.cyteza.mycoupon.ui.bean.home.BannerBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xcheng.retrofit.LifecycleProvider;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaobaoMainContract {

    interface View extends BaseView{

        ViewPager getViewPager();

        MagicIndicator getMagicIndicator();

        FragmentManager getMyFragmentManager();

        MultipleStatusView getMultipleStatusView();

        SmartRefreshLayout getRefreshLayout();

        void returnBanner(List<BannerBean> banner);

        /**
         * Resets the screen to its top; in the fragment, every list page scrolls up and the app
         * bar expands.
         */
        void doubleClick();

    }

    interface Presenter extends BasePresenter<TaobaoMainContract.View>{

        void initViewPager();

        /**
         * isReload forces the pager and tabs to be rebuilt even when the tab count is unchanged.
         */
        void getData(boolean isReload, LifecycleProvider lifecycleProvider);

        void reflashViewPager(List<IndicatorTypeBean> navigatorTitleList, List<CouponBean> pagerList);

        void viewPagerScrollToTop();
    }
}
