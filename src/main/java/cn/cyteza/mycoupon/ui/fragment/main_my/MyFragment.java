/*
 * Renders the account page: balance figures, a user status card chosen by login and VIP state, a
 * top banner, and an embedded Taobao list child fragment under a collapsing app bar. initView
 * first fills the page from the locally stored login result and then asks MyPresenter for fresh
 * data, which comes back through refreshBanner and refreshUserInfo. The same fetch runs again when
 * the page becomes visible, on resume, and on a login-status EventBus event, which also reloads
 * the child list. Every click handler sends logged-out users to fast login before opening any
 * other screen. App bar scrolling drives the title bar's alpha.
 */
package cn.cyteza.mycoupon.ui.fragment.main_my;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.BannerImageAdapter;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.bean.MessageBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.home.BannerBean;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.fragment.main_taobao.taobao_list.TaobaoListFragment;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.utils.GlideTools;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.view.BannerFix;

import com.alibaba.ariver.kernel.common.utils.CollectionUtils;
import com.android.baselib.badgeview.RedPointView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the presenter's view and as the app bar offset listener, though it only starts
 * receiving offsets once lazyLoad runs.
 */
public class MyFragment extends MVPBaseFragment<MyContract.View, MyPresenter> implements MyContract.View, AppBarLayout.OnOffsetChangedListener {
    public static boolean isShowGuide;
    @BindView(R.id.allBalance)
    TextView allBalance;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.banner)
    BannerFix banner;
    @BindView(R.id.headLayout)
    View headLayout;
    @BindView(R.id.message)
    RedPointView message;
    @BindView(R.id.titleBar)
    View titleBar;
    @BindView(R.id.toRecorded)
    TextView toRecorded;
    @BindView(R.id.topLayout)
    View topLayout;
    @BindView(R.id.userStatusLayout)
    FrameLayout userStatusLayout;
    @BindView(R.id.vipOutTime)
    TextView vipOutTime;
    @BindView(R.id.vipStatusImage)
    ImageView vipStatusImage;

    @Override
    protected int getlayout() {
        return R.layout.fragment_my;
    }

    /**
     * Built in initView over bannerBeans; refreshBanner does nothing while this is still null.
     */
    private BannerImageAdapter bannerAdapter;

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this, topLayout, titleBar);
        // Paired with the unregister in onDestroy; without it neither onMessageEvent handler
        // receives events.
        EventBus.getDefault().register(this);
        banner.setRatio(0.2075F);
        // The adapter keeps a reference to bannerBeans, so refreshBanner refills that same list in
        // place rather than replacing it.
        bannerAdapter = new BannerImageAdapter(getContext(), bannerBeans);
        banner.addBannerLifecycleObserver(this).setAdapter(bannerAdapter);
        // Shows the stored login state at once so the page is not blank while the server request
        // is in flight.
        refreshUserInfo();
        mPresenter.getUserInfo();
    }

    /**
     * Null until lazyLoad finds the child fragment, which is why the event handler and doubleClick
     * test it first.
     */
    TaobaoListFragment fragment;

    @Override
    protected void lazyLoad() {
        appBarLayout.addOnOffsetChangedListener(this);
        fragment = (TaobaoListFragment) getChildFragmentManager().findFragmentById(R.id.fragment);
        fragment.initData(666);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This callback can arrive before the presenter is attached, hence the null check.
        if (isVisibleToUser && mPresenter != null) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only when this page is the visible one, so a resume of the hosting screen does
        // not refresh a hidden tab.
        if (this.getUserVisibleHint() && mPresenter != null) {
            mPresenter.getUserInfo();
        }
    }

    /**
     * Delivered on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatuBean bean) {
        refreshUserInfo();
        mPresenter.getUserInfo();
        if (fragment != null) {
            fragment.reLoadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean bean) {
        // INVISIBLE keeps the badge's space in the layout; any nonzero count, including a negative
        // one, shows the badge.
        if (bean.getCount() == 0) {
            message.setVisibility(View.INVISIBLE);
        } else {
            message.setVisibility(View.VISIBLE);
            message.setmCount(bean.getCount());
        }
    }

    /**
     * One list instance for the whole fragment's life, shared with bannerAdapter.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();

    @Override
    public void refreshUserInfo() {
        LoginResultBean loginResult = Tools.getLoginResult();
        // Clears the previous card so repeated refreshes show exactly one status view.
        userStatusLayout.removeAllViews();
        View view;
        if (loginResult == null) {
            balance.setText("0.00");
            toRecorded.setText("0.00");
            allBalance.setText("0.00");
            vipOutTime.setText("每年最低帮您节省3650元");
            vipStatusImage.setImageResource(R.mipmap.user_un_vip_bg);
            view = View.inflate(getContext(), R.layout.view_me_user_status_un_login, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole logged-out card forwards to onViewClick, whose login check then
                    // opens the fast login screen.
                    MyFragment.this.onViewClick(view);
                }
            });
        } else {
            balance.setText(loginResult.getBalance());
            toRecorded.setText(loginResult.getTo_recorded());
            allBalance.setText(loginResult.getAll_balance());
            if (loginResult.getIs_vip() == 1) {
                view = View.inflate(getContext(), R.layout.view_me_user_status_vip, null);
            } else {
                view = View.inflate(getContext(), R.layout.view_me_user_status_un_vip, null);
                // againVip sits in a layout inflated at runtime, so it cannot be listed in the
                // @OnClick annotation and is wired here by hand to the againVip case in
                // onViewClick.
                view.findViewById(R.id.againVip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyFragment.this.onViewClick(view);
                    }
                });
            }
            TextView usernameView = view.findViewById(R.id.username);
            // Falls back to the phone number when the nickname is null or empty.
            if (TextUtils.isEmpty(loginResult.getNick_name())) {
                usernameView.setText(loginResult.getTelephone());
            } else {
                usernameView.setText(loginResult.getNick_name());
            }
            RoundedImageView headImageView = view.findViewById(R.id.userHeadImage);
            GlideTools.loadImage(getContext(), headImageView, loginResult.getHeader_icon(), R.drawable.boy_icon);
            if (loginResult.getIs_vip() == 1) {
                int effective_days = loginResult.getEffective_days();
                // Example: 3 effective days shows the days-left text with 3; 0 or fewer shows the
                // expired text; 30 shows the expiry date from getVip_invalid_at.
                if (effective_days > 0 && effective_days <= 7) {
                    vipOutTime.setText("有效期: " + effective_days + "天内到期 ");
                } else if (effective_days <= 0) {
                    vipOutTime.setText("会员已过期");
                } else {
                    vipOutTime.setText(loginResult.getVip_invalid_at() + "到期");
                }
                vipStatusImage.setImageResource(R.mipmap.user_vip_bg);
            } else {
                vipOutTime.setText("每年最低帮您节省3650元");
                vipStatusImage.setImageResource(R.mipmap.user_un_vip_bg);
            }
        }
        // Runs for all three branches, since each one assigns view.
        userStatusLayout.addView(view);
    }

    @Override
    public void refreshBanner(List<BannerBean> list) {
        // Guards against a presenter reply arriving before initView has built the adapter.
        if (banner != null && bannerAdapter != null) {
            // A null or empty list hides the banner but leaves the old items in bannerBeans.
            if (CollectionUtils.isEmpty(list)) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
                bannerBeans.clear();
                bannerBeans.addAll(list);
                bannerAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.kfImage, R.id.kfLayout, R.id.invitationLayout, R.id.activationCodeLayout, R.id.setting})
    public void onItemViewClick(View view) {
        // No login result means the user is logged out; they are sent to fast login and the
        // clicked entry is not opened.
        if (Tools.getLoginResult() == null) {
            IntentTools.startIntentFastLoginActivity(getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.invitationLayout:
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://h5.example/#/pages/ask/home"));
                break;
            case R.id.kfLayout:
            case R.id.kfImage:
                Tools.startService();
                break;
            case R.id.activationCodeLayout:
                IntentTools.startIntentActivateVipActivity();
                break;
            case R.id.setting:
                IntentTools.startIntentSettingActivity();
                break;
        }
    }

    @OnClick({R.id.messageLayout, R.id.myAccountLayout, R.id.openVIPImage})
    public void onViewClick(View view) {
        if (Tools.getLoginResult() == null) {
            IntentTools.startIntentFastLoginActivity(getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.messageLayout:
                IntentTools.startIntentMessageActivity();
                break;
            case R.id.myAccountLayout:
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://h5.example/#/pages/withdrawal/home"));
                break;
            case R.id.openVIPImage:
            case R.id.againVip:
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://h5.example/#/pages/vip/home?type=vip"));
                break;
        }

    }

    @OnClick({R.id.orderLayout, R.id.orderItem1, R.id.orderItem2, R.id.orderItem3, R.id.orderItem4, R.id.orderItem5})
    public void onOrderViewClick(View view) {
        if (Tools.getLoginResult() == null) {
            IntentTools.startIntentFastLoginActivity(getActivity());
            return;
        }
        // orderLayout opens the order screen with 0 and orderItem1 to orderItem5 open it with 1 to
        // 5 respectively.
        switch (view.getId()) {
            case R.id.orderLayout:
                IntentTools.startIntentOrderActivity(0);
                break;
            case R.id.orderItem1:
                IntentTools.startIntentOrderActivity(1);
                break;
            case R.id.orderItem2:
                IntentTools.startIntentOrderActivity(2);
                break;
            case R.id.orderItem3:
                IntentTools.startIntentOrderActivity(3);
                break;
            case R.id.orderItem4:
                IntentTools.startIntentOrderActivity(4);
                break;
            case R.id.orderItem5:
                IntentTools.startIntentOrderActivity(5);
                break;
        }
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void doubleClick() {
        // Does nothing before lazyLoad has located the child list.
        if (fragment != null) {
            // Expands the header first so the list and the header both return to the top together.
            appBarLayout.setExpanded(true);
            fragment.scrollToTop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // title bar fades in over the first third of the header height
        int headHeight = headLayout.getMeasuredHeight() / 3;
        // verticalOffset is 0 when fully expanded and grows negative as it collapses; with a 300
        // px header headHeight is 100, so an offset of -50 gives alpha 0.5 and -100 gives 1.0.
        float alpha = (float) Math.abs(verticalOffset) / headHeight;
        titleBar.setAlpha(alpha);
    }
}
