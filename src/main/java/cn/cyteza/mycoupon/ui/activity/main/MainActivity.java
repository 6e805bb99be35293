/*
 * Main screen with four tabs: a ViewPager holding the home, coupon, member and my fragments in the
 * same order as the bottom bar items. The bar drives the pager. currentPosition from the route
 * extras picks the starting tab, and picks it again when a new Intent arrives. After bindUI
 * registers it with EventBus, it switches tabs on a sticky MainSwitchIndexBean, logs out on
 * "LOGOUT" and asks the presenter to open VIP after a successful vip payment. Each time the window
 * gains focus it offers a search for new clipboard text.
 */
package cn.cyteza.mycoupon.ui.activity.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.APPApplication;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.MainSwitchIndexBean;
import cn.cyteza.mycoupon.ui.fragment.main_coupon.CouponFragment;
import cn.cyteza.mycoupon.ui.fragment.main_home.HomeFragment;
import cn.cyteza.mycoupon.ui.fragment.main_member.MemberFragment;
import cn.cyteza.mycoupon.ui.fragment.main_my.MyFragment;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.utils.DialogUtils;
import cn.cyteza.mycoupon.ui.utils.MessageUtils;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.baselib.bottom_navigationbar.BottomNavigationBar;
import com.android.openlib.pay.PayResultBean;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：主页面, 底部 tab: 0 首页, 1 优惠券, 2 会员, 3 我的
 */
@Route(path = "/main/MainPage")
public class MainActivity extends MVPBaseActivity<MainContract.View, MainPresenter>
        implements MainContract.View, BottomNavigationBar.OnTabSelectedListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.navigationBar)
    BottomNavigationBar navigationBar;

    /**
     * Stays 0, the home tab, when the route carries no currentPosition extra.
     */
    @Autowired
    int currentPosition;

    /**
     * Index i here must match bottom bar item i, since tab positions index this list directly.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getlayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        initViewPager();
        initBottomNavigationBar();
    }

    @Override
    protected void bindUI() {
        EventBus.getDefault().register(this);
        mPresenter.initConfigLaunch();
    }

    @Override
    public void initViewPager() {
        // 页面顺序与底部 tab 一致
        fragments.add(new HomeFragment());
        fragments.add(new CouponFragment());
        fragments.add(new MemberFragment());
        fragments.add(new MyFragment());
        // A limit of 3 with four pages keeps every other page alive, so switching tabs never
        // destroys a fragment.
        viewPager.setOffscreenPageLimit(3);
        // The fragments are created once in the list and returned by position, so each tab keeps
        // the same instance.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    @Override
    public void initBottomNavigationBar() {
        // All four items use the same icon; their order, 0 to 3, is the order of the fragments
        // list.
        navigationBar.setActiveColor(getResources().getColor(R.color.appColor))
                .addItem(R.mipmap.main_tab_icon, "首页")
                .addItem(R.mipmap.main_tab_icon, "优惠券")
                .addItem(R.mipmap.main_tab_icon, "会员")
                .addItem(R.mipmap.main_tab_icon, "我的")
                .setTabSelectedListener(this);
        // The starting tab comes from the route extra; onTabSelected ignores positions at or
        // beyond the four fragments.
        navigationBar.selectTab(currentPosition);
    }

    @Override
    public BottomNavigationBar getNavigationBar() {
        return navigationBar;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before inject, which reads getIntent(); otherwise the old extras and
        // the old tab would be read again.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        navigationBar.selectTab(currentPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages are fetched again on every resume, not only on first start.
        MessageUtils.getMessage();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus triggers the check, for example when the user returns from another
        // app.
        if (hasFocus) {
            clipboardSearch();
        }
    }

    /**
     * 剪切板内容快速搜索, 本应用复制的内容(订单号等)及已搜过的内容除外
     */
    private void clipboardSearch() {
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = manager == null ? null : manager.getPrimaryClip();
        // Stops when there is no clipboard service, the clip is empty, or its first item has no
        // text.
        if (clipData == null || clipData.getItemCount() == 0 || clipData.getItemAt(0).getText() == null) {
            return;
        }
        String text = clipData.getItemAt(0).getText().toString().trim();
        if (TextUtils.isEmpty(text) || APPApplication.clipboardExcludeList.contains(text)) {
            return;
        }
        // The text is recorded before the dialog opens, so it is offered only once per process
        // even if the user dismisses the dialog.
        APPApplication.clipboardExcludeList.add(text);
        DialogUtils.search(this, text);
    }

    @Override
    public void onTabSelected(int position) {
        // Positions past the last fragment are ignored instead of moving the pager.
        if (position < fragments.size()) {
            viewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {
        // 再次点击当前 tab 回到顶部
        Fragment fragment = position < fragments.size() ? fragments.get(position) : null;
        // Only the home and my tabs react to a repeated tap; the other two do nothing.
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).doubleClick();
        } else if (fragment instanceof MyFragment) {
            ((MyFragment) fragment).doubleClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MainSwitchIndexBean bean) {
        // Removing the sticky event means a later registration will not switch tabs again; because
        // it is sticky, an index posted before registration is still applied.
        EventBus.getDefault().removeStickyEvent(bean);
        navigationBar.selectTab(bean.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // 登录失效
        if ("LOGOUT".equals(event) && Tools.getLoginResult() != null) {
            Tools.logout();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayResultBean bean) {
        // 会员支付成功后通知服务器开通
        if (bean.isPaySuccess() && "vip".equals(bean.getPayType())) {
            mPresenter.openVIP(bean.getTradId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in bindUI so events stop after the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
