/*
 * Hosts the Taobao home screen: a banner, a search bar, and a tab strip over a pager of coupon
 * list pages, inside a collapsing app bar with pull-to-refresh. It only wires views and events,
 * and every load goes through the presenter's getData. Pull-to-refresh, retry and login-status
 * events force a reload; becoming visible, or resuming while visible, asks for a non-forced one.
 * initView installs the empty banner adapter and has the presenter build the pager adapters that
 * later loads fill. The fragment stays registered on EventBus from initView until onDestroy.
 */
package cn.cyteza.mycoupon.ui.fragment.main_taobao;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.BannerImageAdapter;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.bean.home.BannerBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseFragment;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.view.BannerFix;

import com.alibaba.ariver.kernel.common.utils.CollectionUtils;
import com.android.baselib.common.MultipleStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaobaoMainFragment extends MVPBaseFragment<TaobaoMainContract.View, TaobaoMainPresenter> implements TaobaoMainContract.View, OnRefreshListener {

    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.headScrollLayout)
    View headScrollLayout;
    @BindView(R.id.searchLayout)
    View searchLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    BannerFix banner;
    @BindView(R.id.bannerLayout)
    View bannerLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;

    @Override
    protected int getlayout() {
        return R.layout.fragment_taobao_main;
    }

    @OnClick({ R.id.searchLayout })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.searchLayout:
                IntentTools.startIntentSearchActivity(2);
                break;
        }
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this,toolbar);
        EventBus.getDefault().register(this);
        banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        banner.setRatio(0.3589F);
        banner.setCurrentItem(banner.getCurrentItem(), false);//默认不显示跳转动画
        // Starts with a null data list; returnBanner later fills this same adapter through
        // getAdapter, so it must be set here.
        banner.setAdapter(new BannerImageAdapter(getContext(), null));
        // The presenter creates the pager and tab adapters now, still empty; later loads only
        // update them.
        mPresenter.initViewPager();
    }

    /**
     * Listeners are attached here rather than in initView; a retry shows the loading state first
     * and then forces a full reload.
     */
    @Override
    protected void lazyLoad() {
        refreshLayout.setOnRefreshListener(this);
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusView.showLoading();
                mPresenter.getData(true,lifecycleProvider);
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Offset i is 0 when expanded and negative while collapsing, and alpha reaches 1
                // at 80% of the scroll range. Example: range 201 gives divisor (int)160.8 = 160,
                // so offset -80 gives alpha 0.5 and the header is half transparent.
                float alpha = (float) Math.abs(i) / (int) (appBarLayout.getTotalScrollRange() * 0.8);
                headScrollLayout.setAlpha(1-alpha);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // mPresenter can still be null if visibility is reported before the presenter exists; a
        // non-forced load rebuilds the pager only when the tab count changed.
        if(isVisibleToUser && mPresenter != null){
            mPresenter.getData(false,lifecycleProvider);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the visibility load on return to this screen, but only while this page is the
        // visible one.
        if(getUserVisibleHint() && mPresenter != null){
            mPresenter.getData(false,lifecycleProvider);
        }
    }

    /**
     * Any login-status event forces a reload on the main thread, since each request carries the
     * current token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatuBean bean) {
        mPresenter.getData(true,lifecycleProvider);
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
        // Child manager, so the pager's list pages belong to this fragment.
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
    public void returnBanner(List<BannerBean> banner) {
        // The adapter gets the new list and is redrawn even when that list is empty; the whole
        // banner area is hidden when there is nothing to show.
        this.banner.getAdapter().setDatas(banner);
        this.banner.getAdapter().notifyDataSetChanged();
        if(!CollectionUtils.isEmpty(banner)){
            //数据不为空
            bannerLayout.setVisibility(View.VISIBLE);
        }else {
            //数据为空
            bannerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void doubleClick() {
        // Does nothing until the presenter exists; otherwise every list page scrolls up and the
        // app bar expands so the banner shows again.
        if(mPresenter != null) {
            mPresenter.viewPagerScrollToTop();
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; without it the bus would keep delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh forces a pager rebuild; the presenter's completion callback ends the
        // refresh spinner on both success and failure.
        mPresenter.getData(true,lifecycleProvider);
    }
}
