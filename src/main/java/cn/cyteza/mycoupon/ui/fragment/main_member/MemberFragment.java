/*
 * Hosts the member pages in a ViewPager and reloads their data through the presenter whenever the
 * screen becomes visible, resumes while visible, or receives a login-status event. The status
 * panel's retry button shows loading and fetches again, and the presenter fills the pager adapter
 * and switches the panel itself.
 */
package cn.cyteza.mycoupon.ui.fragment.main_member;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.MemberFragmentPagerAdapter;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;

import com.android.baselib.common.MultipleStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberFragment extends MVPBaseFragment<MemberContract.View, MemberPresenter> implements MemberContract.View {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    private MemberFragmentPagerAdapter fragmentPagerAdapter;

    @Override
    protected void initView() {
        // Registration here is paired with unregister in onDestroy, and onMessageEvent receives
        // LoginStatuBean posts only between the two.
        EventBus.getDefault().register(this);
        fragmentPagerAdapter = new MemberFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentPagerAdapter);
    }

    @Override
    protected void lazyLoad() {
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusView.showLoading();
                mPresenter.getData();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips visibility changes that arrive before a presenter is attached.
        if (isVisibleToUser && mPresenter != null) {
            mPresenter.getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning to a page that is already visible, since resuming does not call
        // setUserVisibleHint again.
        if (getUserVisibleHint() && mPresenter != null) {
            mPresenter.getData();
        }
    }

    /**
     * Runs on the main thread, and any login-status post refetches the member data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatuBean event) {
        mPresenter.getData();
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_member;
    }

    @Override
    public MemberFragmentPagerAdapter getPagerAdapter() {
        return fragmentPagerAdapter;
    }

    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
