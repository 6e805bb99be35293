/*
 * Splits the home screen into a passive view and a presenter. The view hands its widgets to the
 * presenter: toolbar, app bar, refresh layout, both status views, list adapter, pager, indicator
 * and fragment manager. It also exposes the VIP-closed flag and offers the doubleClick and
 * returnDiscountUserCity actions. The presenter loads all home data, exposes the loaded discount
 * types, cities and menu, sets up and resets the pager, and reacts to app bar offsets and to
 * closing the GPS prompt.
 */
package cn.cyteza.mycoupon.ui.fragment.main_home;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.bean.http.CityResultBean;
import cn.cyteza.mycoupon.ui.bean.http.DiscountTopResultBean;
import cn.cyteza.mycoupon.ui.bean.http.HomeMenuResultBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;
import cn.cyteza.mycoupon.ui.view.behavior.AnimateHelper;

import com.android.baselib.common.MultipleStatusView;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeContract {
    
    interface View extends BaseView {
            boolean getIsCloseVip();
    
            Toolbar getToolbar();
    
            android.view.View getLoginLayout();
    
            android.view.View getVipLayout();

            android.view.View getTipsView();

            android.view.View getLayoutGPS();
    
            /**
             * Scrolls the paged content back to the top and expands the app bar.
             */
            void doubleClick();
    
            AnimateHelper getAnimateHelper();
    
            BaseBinderAdapter getAdapter();
    
            AppBarLayout getAppBarLayout();
    
            SmartRefreshLayout getRefreshLayout();
    
            MultipleStatusView getStatusView();
    
            MultipleStatusView getStatusDiscountView();
    
            ViewPager getViewPager();
    
            MagicIndicator getMagicIndicator();
    
            RecyclerView getRecyclerView();
    
            FragmentManager getMyFragmentManager();
    
            /**
             * Refreshes the city label from the saved discount city.
             */
            void returnDiscountUserCity();
    }
    
    interface Presenter extends BasePresenter<View> {
            DiscountTopResultBean getDiscountTypes();

            /**
             * Takes the fragment whose views display the loaded data.
             */
            void getAllData(Fragment fragment);

            CityResultBean getCitysData();

            HomeMenuResultBean getHomeMenuData();

            void initViewPager();

            void viewPagerScrollToTop();

            void onOffsetChanged(AppBarLayout layout, int offset);

            void closeGpsLayout();
    
    }
}
