/*
 * Pairs the member screen's view, which exposes its pager adapter and status panel, with a
 * presenter whose single getData call refills both.
 */
package cn.cyteza.mycoupon.ui.fragment.main_member;

import cn.cyteza.mycoupon.ui.adapter.MemberFragmentPagerAdapter;
import cn.cyteza.mycoupon.ui.mvp.BasePresenter;
import cn.cyteza.mycoupon.ui.mvp.BaseView;

import com.android.baselib.common.MultipleStatusView;

public class MemberContract {
    interface View extends BaseView {
        MemberFragmentPagerAdapter getPagerAdapter();

        MultipleStatusView getStatusView();
    }

    interface Presenter extends BasePresenter<MemberContract.View> {
        void getData();
    }
}
