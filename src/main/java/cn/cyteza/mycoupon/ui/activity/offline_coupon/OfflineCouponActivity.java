/*
 * Shows store coupons as pages under a MagicIndicator tab strip, opened through the
 * /order/OfflineCouponPage route. The activity only supplies views and the injected id; the
 * presenter loads the data and, through the getters, fills the indicator, the pager and the status
 * view using the activity's fragment manager. Loading starts once in bindUI and again on each
 * retry click, and the loading state is shown before every request.
 */
package cn.cyteza.mycoupon.ui.activity.offline_coupon;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.baselib.common.MultipleStatusView;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 门店优惠券页: 每个门店一页, 先选中 id 对应的门店
 */
@ParallaxBack
@Route(path = "/order/OfflineCouponPage")
public class OfflineCouponActivity extends MVPBaseActivity<OfflineCouponContract.View, OfflineCouponPresenter> implements OfflineCouponContract.View, OnTitleBarListener {

    /**
     * An int field, so it reads 0 unless an injector assigns it; getTypeId passes it on to the
     * presenter.
     */
    @Autowired
    int id;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;

    @Override
    protected int getlayout() {
        return R.layout.activity_offline_coupon;
    }

    @Override
    protected void initView() {
        // fitsSystemWindows(false) lets the content draw under the status bar, which is why the
        // title bar is padded on the next line.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();
        // Moves the title bar below the status bar area so its buttons are not covered.
        ImmersionBar.setTitleBar(this, titleBar);
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void bindUI() {
        // A retry repeats the same request as the first load, showing the loading state again
        // first.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusView.showLoading();
                mPresenter.getData(lifecycleProvider);
            }
        });
        statusView.showLoading();
        mPresenter.getData(lifecycleProvider);
    }

    @Override
    public int getTypeId() {
        return id;
    }

    @Override
    public MagicIndicator getMagicIndicator() {
        return magicIndicator;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public MultipleStatusView getStatusView() {
        return statusView;
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        // Returns the androidx support manager, not the platform one.
        return getSupportFragmentManager();
    }

    @Override
    public void onLeftClick(View v) {
        // The back arrow closes the page; title and right clicks do nothing.
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }
}
