/*
 * Hosts the home screen: a toolbar with city, search and message entries, a list of menu,
 * rebate-tip and banner items, and a paged discount section under a collapsing app bar. It gathers
 * views and forwards scroll offsets, pull-to-refresh and retries to HomePresenter. The presenter
 * loads everything through getAllData and reaches the widgets through the view getters. EventBus
 * events for login changes, message counts, an empty-discount signal and city selection arrive on
 * the main thread. GPSLocationUtil reports the permission state, which toggles the GPS prompt, and
 * its first successful grant starts a full reload.
 */
package cn.cyteza.mycoupon.ui.fragment.main_home;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.BannerListBean;
import cn.cyteza.mycoupon.ui.bean.LocationCityBean;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.bean.MessageBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.bean.discount.DiscountCityItemBean;
import cn.cyteza.mycoupon.ui.bean.home.MenuBean;
import cn.cyteza.mycoupon.ui.bean.home.RebateBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.provider.home.BannberProvider;
import cn.cyteza.mycoupon.ui.provider.home.MenuProvider;
import cn.cyteza.mycoupon.ui.provider.home.TipsProvider;
import cn.cyteza.mycoupon.ui.utils.DialogUtils;
import cn.cyteza.mycoupon.ui.utils.GPSLocationUtil;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.view.behavior.AnimateHelper;
import cn.cyteza.mycoupon.ui.view.behavior.TranslateAnimateMoveLRHelper;

import com.android.baselib.badgeview.RedPointView;
import com.android.baselib.common.MultipleStatusView;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description ：首页
 */
public class HomeFragment extends MVPBaseFragment<HomeContract.View, HomePresenter>
        implements HomeContract.View, AppBarLayout.OnOffsetChangedListener, OnRefreshListener, GPSLocationUtil.OnGPSLocationListener {
    
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    
    @BindView(R.id.loginLayout)
    View loginLayout;
    
    @BindView(R.id.vipLayout)
    View vipLayout;
    
    // GPS未允许时显示的布局
    @BindView(R.id.layoutGPS)
    View layoutGPS;
    /**
     * Set only when the user closes the VIP banner and never reset here; the presenter reads it
     * through getIsCloseVip.
     */
    private boolean isCloseVip;
    
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    
    @BindView(R.id.main_view)
    RecyclerView mRecyclerView;
    
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    
    @BindView(R.id.statusView)
    MultipleStatusView statusMainView;
    
    @BindView(R.id.statusDiscountView)
    MultipleStatusView statusDiscountView;
    
    @BindView(R.id.message)
    RedPointView message;
    
    @BindView(R.id.userCity)
    TextView userCity;
    
    @BindView(R.id.tips)
    View tips;
    
    /**
     * Built in initView, so getAdapter returns null before then.
     */
    private BaseBinderAdapter adapter;
    
    /**
     * Created in initView; until then the null checks in onResume and onRefresh skip location
     * checks.
     */
    private GPSLocationUtil gpsLocationUtil;
    
    /**
     * Assigned in lazyLoad, so getAnimateHelper returns null until lazyLoad has run.
     */
    private AnimateHelper animateHelper;
    
    @Override
    protected int getlayout() {
        return R.layout.fragment_home;
    }
    
    @Override
    protected void initView() {
        // Pads the toolbar and refresh header below the status bar. Registering with EventBus here
        // pairs with the unregister in onDestroy.
        ImmersionBar.setTitleBar(this, toolBar);
        ImmersionBar.setTitleBarMarginTop(this, classicsHeader);
        EventBus.getDefault().register(this);
        
        // The adapter picks a binder by each item's class, so list data may hold only MenuBean,
        // RebateBean or BannerListBean items. The banner binder also receives this fragment.
        adapter = new BaseBinderAdapter();
        adapter.addItemBinder(MenuBean.class, new MenuProvider(getContext()));
        adapter.addItemBinder(RebateBean.class, new TipsProvider(getContext()));
        adapter.addItemBinder(BannerListBean.class, new BannberProvider(getContext(), this));
        adapter.setAnimationEnable(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
    
        // Runs after the list is set up, so the presenter can configure the pager and indicator
        // through getViewPager, getMagicIndicator and getMyFragmentManager.
        mPresenter.initViewPager();
        
        // This fragment is both host and listener, receiving getGpsLocationStatus and
        // firstGetPermissionSuccess.
        gpsLocationUtil = new GPSLocationUtil(this, this);
    }
    
    @Override
    protected void lazyLoad() {
        // Offset and pull-to-refresh listeners are attached here rather than in initView, so those
        // callbacks start only once lazy loading begins.
        appBarLayout.addOnOffsetChangedListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Retry switches the main status view to loading before reloading everything.
        statusMainView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusMainView.showLoading();
                mPresenter.getAllData(HomeFragment.this);
            }
        });
        
        // Helper that moves the tips view left and right; the presenter gets it through
        // getAnimateHelper.
        animateHelper = TranslateAnimateMoveLRHelper.get(tips);
        mPresenter.getAllData(HomeFragment.this);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the location state on every resume, so changes made in system settings update
        // the GPS prompt.
        if (gpsLocationUtil != null)
            gpsLocationUtil.checkLocation();
    }
    
    /**
     * Any login status change reloads all home data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatuBean bean){
        mPresenter.getAllData(HomeFragment.this);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBean bean){
        // A count of zero hides the badge with INVISIBLE, which keeps its layout space; a count of
        // 3 shows the badge with 3.
        if (bean.getCount() == 0){
            message.setVisibility(View.INVISIBLE);
        }else{
            message.setVisibility(View.VISIBLE);
            message.setmCount(bean.getCount());
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event){
        // Only the exact string DiscountDown is handled, and it switches the discount section to
        // its empty state; other strings are ignored.
        if ("DiscountDown".equals(event)){
            statusDiscountView.showEmpty();
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DiscountCityItemBean bean){
        // Only type 0 selections are handled. The city is saved first so that
        // returnDiscountUserCity and getAllData read the new value. The refresh layout plays only
        // its animation, so the reload is started explicitly.
        if (bean.getType() == 0){
            Tools.saveDiscountLocationCity(new LocationCityBean(bean.getId(), bean.getName()));
            returnDiscountUserCity();
            refreshLayout.autoRefreshAnimationOnly();
            mPresenter.getAllData(HomeFragment.this);
        }
    }
    
    /**
     * One handler for every clickable view, chosen by view id.
     */
    @OnClick({R.id.cityLayout,
              R.id.loginLayout,
              R.id.searchBar,
              R.id.tips,
              R.id.closeVipLayout,
              R.id.vipLayout,
              R.id.messageLayout,
              R.id.layoutGPS,
              R.id.gpsClose})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cityLayout:
                // The city picker opens only once the presenter holds city data; before that the
                // tap does nothing.
                if (mPresenter.getCityResultBean() != null)
                    IntentTools.startIntentDiscountCityActivity(mPresenter.getCityResultBean());
                break;
            case R.id.loginLayout:
                IntentTools.startIntentFastLoginActivity(getActivity());
                break;
    
            case R.id.searchBar:
                IntentTools.startIntentSearchActivity(0);
                break;
    
            case R.id.tips:
                DialogUtils.backMoneyDialog();
                break;
    
            case R.id.closeVipLayout:
                isCloseVip = true;
                vipLayout.setVisibility(View.GONE);
                break;
    
            case R.id.vipLayout:
                IntentTools.startIntentWebviewActivity(new WebParamBean("https://wap.coupon.example/#/pages/vip/home?type=vip"));
                break;
    
            case R.id.messageLayout:
                // Messages require a stored login result; without one the login screen opens
                // instead.
                if (Tools.getLoginResult() == null) {
                    IntentTools.startIntentFastLoginActivity(getActivity());
                } else {
                    IntentTools.startIntentMessageActivity();
                }
                break;
    
            case R.id.layoutGPS:
                // Opens the system location settings; onResume then rechecks the state when the
                // user comes back.
                Tools.goGPSIntentSetting(getContext());
                break;
    
            case R.id.gpsClose:
                mPresenter.closeGpsLayout();
                break;
    
            default:
                break;
        }
    }
    
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onOffsetChanged(final AppBarLayout layout, final int offset) {
        // Collapse offset handling is done entirely by the presenter.
        mPresenter.onOffsetChanged(layout, offset);
    }
    
    @Override
    public Toolbar getToolbar() {
        return toolBar;
    }
    
    @Override
    public View getLoginLayout() {
        return loginLayout;
    }
    
    @Override
    public View getVipLayout() {
        return vipLayout;
    }
    
    @Override
    public View getTipsView() {
        return tips;
    }
    
    @Override
    public View getLayoutGPS() {
        return layoutGPS;
    }
    
    @Override
    public boolean getIsCloseVip() {
        return isCloseVip;
    }
    
    @Override
    public BaseBinderAdapter getAdapter() {
        return adapter;
    }
    
    @Override
    public FragmentManager getMyFragmentManager() {
        // Returns the fragment's own manager, not its child manager.
        return getFragmentManager();
    }
    
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
    
    @Override
    public MultipleStatusView getStatusView() {
        return statusMainView;
    }
    
    @Override
    public MultipleStatusView getStatusDiscountView() {
        return statusDiscountView;
    }
    
    
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
    
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh rechecks the GPS state as well as reloading data.
        if (gpsLocationUtil != null)
            gpsLocationUtil.checkLocation();
        mPresenter.getAllData(HomeFragment.this);
    }
    
    @Override
    public void doubleClick() {
        // The guard skips the call while no presenter exists; otherwise the pager scrolls to top
        // and the app bar expands.
        if (mPresenter != null) {
            mPresenter.viewPagerScrollToTop();
            appBarLayout.setExpanded(true);
        }
    }
    
    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }
    
    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }
    
    @Override
    public MagicIndicator getMagicIndicator() {
        return magicIndicator;
    }
    
    @Override
    public void returnDiscountUserCity() {
        // Shows the saved discount city name, or a fixed default city name when none is saved.
        LocationCityBean locationCityBean = Tools.getDiscountLocationCity();
        if (locationCityBean == null) {
            userCity.setText("上海");
        } else {
            userCity.setText(locationCityBean.getCityName());
        }
    }
    
    @Override
    public AnimateHelper getAnimateHelper() {
        return animateHelper;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView.
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * 获取GPS是否允许状态回调
     */
    @Override
    public void getGpsLocationStatus(boolean status) {
        // Does nothing while the GPS layout is unbound; true hides the prompt and false shows it.
        if (layoutGPS != null) {
            if (status)
                layoutGPS.setVisibility(View.GONE);
            else
                layoutGPS.setVisibility(View.VISIBLE);
        }
        
    }
    
    /**
     * 第一次获取定位权限成功时回调
     */
    @Override
    public void firstGetPermissionSuccess() {
        // Clears the presenter's city data and the saved city before refreshing. autoRefresh then
        // fires onRefresh, which rechecks GPS and calls getAllData.
        mPresenter.setCityResultBean(null);
        Tools.saveDiscountLocationCity(null);
        refreshLayout.autoRefresh();
    }
    
}
