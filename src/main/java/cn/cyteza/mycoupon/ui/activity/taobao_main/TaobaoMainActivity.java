/*
 * Home screen with a four-column icon menu above a tabbed pager and its indicator, all filled by
 * TaobaoMainPresenter. bindUI builds the menu adapter, then asks the presenter to create the pager
 * adapters and load data, and the contract getters hand the views to the presenter. The
 * MultipleStatusView is switched by the presenter to content or error; its retry button and any
 * LoginStatuBean posted on EventBus both trigger a reload. The EventBus subscription opens in
 * initView and closes in onDestroy.
 */
package cn.cyteza.mycoupon.ui.activity.taobao_main;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.bean.home.MenuItemBean;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;
import cn.cyteza.mycoupon.ui.provider.TaobaoMainMenuItemProvider;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baselib.common.MultipleStatusView;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ParallaxBack
@Route(path = "/main/TaobaoMainPage")
public class TaobaoMainActivity extends MVPBaseActivity<TaobaoMainContract.View, TaobaoMainPresenter>
        implements TaobaoMainContract.View, OnTitleBarListener {


    /**
     * Wraps the content and switches between loading, error and content states; the presenter
     * reaches it through getMultipleStatusView.
     */
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Header block that fades out as the app bar collapses.
     */
    @BindView(R.id.headScrollLayout)
    View headScrollLayout;
    /**
     * This view, not titleBar, gets the status bar height padding in initView.
     */
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.searchBar)
    View searchBar;
    @BindView(R.id.searchLayout)
    View searchLayout;

    /**
     * Created in bindUI, so getMenuAdapter returns null until bindUI has run.
     */
    private BaseBinderAdapter adapter;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.pageColor)
                .navigationBarDarkIcon(true)
                .init();
        ImmersionBar.setTitleBar(this, toolbar);

        // Paired with the unregister in onDestroy; without it onMessageEvent never receives login
        // posts.
        EventBus.getDefault().register(this);

        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void bindUI() {
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows loading before refetching; getData's callbacks later switch to content or
                // error.
                statusView.showLoading();
                mPresenter.getData(lifecycleProvider);
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully transparent at 80% of the scroll range: with a range of 500 the divisor is
                // 400, so an offset of -200 gives alpha 0.5 and -400 gives 0.
                float alphaPercent = (float) Math.abs(verticalOffset) / (int) (appBarLayout.getTotalScrollRange() * 0.8);
                headScrollLayout.setAlpha(1 - alphaPercent);
            }
        });

        adapter = new BaseBinderAdapter();
        // The binder adapter picks a binder by item class, so only MenuItemBean rows render,
        // through TaobaoMainMenuItemProvider; eight icons fill two rows of four.
        adapter.addItemBinder(MenuItemBean.class, new TaobaoMainMenuItemProvider(this));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);

        // initViewPager must run before getData, because the success callback's reflashViewPager
        // uses the adapters it creates.
        mPresenter.initViewPager();
        mPresenter.getData(lifecycleProvider);
    }

    /**
     * Runs on the main thread because the reload touches views; any LoginStatuBean post refetches,
     * whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStatuBean bean) {
        mPresenter.getData(lifecycleProvider);
    }

    @Override
    protected int getlayout() {
        return R.layout.activity_taobao_main;
    }


    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @OnClick({R.id.searchLayout})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.searchLayout) {
            IntentTools.startIntentSearchActivity(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this no further login events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * These getters let the presenter work on the views through the contract instead of the
     * activity type.
     */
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
        return getSupportFragmentManager();
    }

    @Override
    public BaseBinderAdapter getMenuAdapter() {
        return adapter;
    }

    @Override
    public MultipleStatusView getMultipleStatusView() {
        return statusView;
    }

}
