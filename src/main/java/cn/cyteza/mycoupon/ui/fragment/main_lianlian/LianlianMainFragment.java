/*
 * Hosts the main list screen. It binds its views, has the presenter build the pager and tab strip
 * in initView, and starts loading on the first lazy load. Pull-to-refresh, the status view's retry
 * button and a type-1 city event each restart the same city-then-list request chain through
 * getCitysData. The chosen city is read from and written to storage through Tools, and the header
 * label is refreshed from that storage.
 */
package cn.cyteza.mycoupon.ui.fragment.main_lianlian;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.LocationCityBean;
import cn.cyteza.mycoupon.ui.bean.discount.DiscountCityItemBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;

import com.android.baselib.common.MultipleStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LianlianMainFragment extends MVPBaseFragment<LianlianMainContract.View, LianlianMainPresenter> implements LianlianMainContract.View, OnRefreshListener {

    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.searchLayout)
    View searchLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    @BindView(R.id.userCity)
    TextView userCity;


    @Override
    protected int getlayout() {
        return R.layout.fragment_lianlian_main;
    }

    @Override
    protected void initView() {
        // Moves the toolbar below the status bar for the immersive layout.
        ImmersionBar.setTitleBar(LianlianMainFragment.this, toolbar);
        // Paired with the unregister in onDestroy; without it onMessageEvent is never delivered.
        EventBus.getDefault().register(this);
        // The views must already be bound here, because the presenter reaches the pager and
        // indicator through the view getters.
        mPresenter.initViewPager();
    }

    @Override
    protected void lazyLoad() {
        // Shows the stored city, or the default label, before any network result arrives.
        returnDiscountUserCity();
        refreshLayout.setOnRefreshListener(this);
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry switches back to the loading state and restarts the same chain the first
                // load uses.
                statusView.showLoading();
                mPresenter.getCitysData(lifecycleProvider);
            }
        });
        mPresenter.getCitysData(lifecycleProvider);
    }

    /**
     * Delivered on the main thread, so views can be touched directly. Only events of type 1 are
     * acted on; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DiscountCityItemBean bean) {
        if (bean.getType() == 1) {
            // The city is saved before the request, because getData reads the city id from storage
            // rather than from this event.
            Tools.saveLianlianLocationCity(new LocationCityBean(bean.getId(), bean.getName()));
            returnDiscountUserCity();
            // Starts only the refresh animation. The presenter's onCompleted calls finishRefresh
            // to stop it.
            refreshLayout.autoRefreshAnimationOnly();
            mPresenter.getCitysData(lifecycleProvider);
        }
    }

    @OnClick({R.id.searchLayout, R.id.cityLayout})
    public void onViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.searchLayout:
                IntentTools.startIntentSearchActivity(1);
                break;
            case R.id.cityLayout:
                // The city page needs the data from the first city request. A tap before that
                // request succeeds does nothing.
                if (mPresenter.getCityResultBean() != null)
                    IntentTools.startIntentLianlianCityActivity(mPresenter.getCityResultBean());
                break;
        }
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
    public FragmentManager getMyFragmentManager() {
        // Uses the child manager so the pager's page fragments are nested inside this fragment.
        return getChildFragmentManager();
    }

    @Override
    public MultipleStatusView getMultipleStatusView() {
        return statusView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void doubleClick() {
        // Guards against a double tap before the presenter exists. It scrolls every list page to
        // the top and re-expands the app bar so the header shows again.
        if (mPresenter != null) {
            mPresenter.viewPagerScrollToTop();
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public void returnDiscountUserCity() {
        LocationCityBean bean2 = Tools.getLianlianLocationCity();
        // With no stored city, the fixed default label is shown. This is the same name the
        // presenter saves when the server returns no city.
        if (bean2 == null)
            userCity.setText("上海站");
        else
            userCity.setText(bean2.getCityName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the event bus stops delivering city events to this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Once city data is cached, getCitysData goes straight to getData, so a pull only reloads
        // the list.
        mPresenter.getCitysData(lifecycleProvider);
    }
}
