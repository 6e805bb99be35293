/*
 * Declares the main screen's MVP contract: the presenter loads launch configuration and opens VIP
 * from a status string, while the view builds its view pager and bottom navigation bar and exposes
 * that bar.
 */
package cn.cyteza.mycoupon.ui.activity.main;

import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.bottom_navigationbar.BottomNavigationBar;

public class MainContract {

    interface Presenter extends BasePresenter<MainContract.View> {

        //获取启动配置信息
        void initConfigLaunch();

        void openVIP(String status);
    }

    interface View extends BaseView {

        void initViewPager();

        void initBottomNavigationBar();

        BottomNavigationBar getNavigationBar();

    }
}
