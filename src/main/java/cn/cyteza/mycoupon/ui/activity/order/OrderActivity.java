/*
 * Shows orders in six swipeable tabs. bindUI builds one OrderChildFragment per title, pages them
 * in a ViewPager, and drives a MagicIndicator tab strip from the pager's callbacks. The routed
 * index extra picks the opening tab, and the title bar's left button closes the screen. bindUI
 * uses the bound views and index, so both must be set before it runs.
 */
package cn.cyteza.mycoupon.ui.activity.order;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.FragmentPagerAdapter;
import cn.cyteza.mycoupon.ui.adapter.OrderNavigatorAdapter;
import cn.cyteza.mycoupon.ui.fragment.order.OrderChildFragment;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@ParallaxBack
@Route(path = "/order/OrderPage")
public class OrderActivity extends MVPBaseActivity<OrderContract.View, OrderPresenter> implements OrderContract.View, OnTitleBarListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Starting tab position, filled from the intent by the autowired injector; 0 selects the first
     * tab.
     */
    @Autowired
    int index;


    /**
     * One fragment per title, in title order, so pager position i matches titles[i].
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private OrderNavigatorAdapter navigatorAdapter;

    @Override
    protected int getlayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.pageColor)
                .navigationBarDarkIcon(true)
                .init();
        ImmersionBar.setTitleBar(this, titleBar);
    }

    /**
     * The number of labels sets how many child fragments are created, and each fragment receives
     * its label's index, 0 to 5.
     */
    private String[] titles = {"全部", "待付款", "待入账", "已结算", "已完成", "退款/失效"};

    @Override
    protected void bindUI() {
        titleBar.setOnTitleBarListener(this);
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(new OrderChildFragment(i));
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Keeps all six pages alive, so swiping between tabs does not destroy and rebuild their
        // fragments.
        viewPager.setOffscreenPageLimit(6);
        commonNavigator = new CommonNavigator(this);
        // With adjust mode off, the tabs are not stretched to share the screen width, so the strip
        // can scroll.
        commonNavigator.setAdjustMode(false);
        navigatorAdapter = new OrderNavigatorAdapter(viewPager, titles);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // The indicator is not tied to the pager by itself, so every pager callback is forwarded
        // to keep the two in step.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Called after the listener is added so a page change also reaches the indicator;
        // ViewPager clamps an out-of-range index, so 9 opens the last tab.
        viewPager.setCurrentItem(index);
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
}
