/*
 * Defines the MVP pair for the account page: the view redraws user info and the banner and exposes
 * its child fragment manager and double-tap handling, while the presenter fetches user info.
 */
package cn.cyteza.mycoupon.ui.fragment.main_my;

import androidx.fragment.app.FragmentManager;

import cn.cyteza.mycoupon.ui.bean.home.BannerBean;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import java.util.List;

public class MyContract {

    interface View extends BaseView {
        void refreshUserInfo();

        void refreshBanner(List<BannerBean> banner_top);

        FragmentManager getMyFragmentManager();

        void doubleClick();
    }

    interface Presenter extends BasePresenter<View> {
        void getUserInfo();
    }
}
