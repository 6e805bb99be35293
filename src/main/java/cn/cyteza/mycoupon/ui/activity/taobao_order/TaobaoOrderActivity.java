/*
 * Shows an order list split into four tabs, each a TaobaoOrderFragment, inside a ViewPager, with a
 * MagicIndicator tab strip above it. initView sets up the immersive status bar and makes this
 * activity the title bar's click handler. bindUI builds one fragment per title, attaches the pager
 * adapter, and links strip and pager in both directions. Title clicks move the pager, and pager
 * scroll events are forwarded to the strip. The left title-bar button closes the screen.
 */
package cn.cyteza.mycoupon.ui.activity.taobao_order;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.FragmentPagerAdapter;
import cn.cyteza.mycoupon.ui.fragment.taobao_order.TaobaoOrderFragment;
import cn.cyteza.mycoupon.ui.mvp.MVPBaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Registers this screen with ARouter under this path, so other screens can open it by the path
 * string instead of the class.
 */
@Route(path = "/order/TaobaoOrderActivity")
@ParallaxBack
public class TaobaoOrderActivity extends MVPBaseActivity<TaobaoOrderContract.View, TaobaoOrderPresenter> implements TaobaoOrderContract.View, OnTitleBarListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The length of this array sets both the number of fragments and the number of tab titles, so
     * tab index i and page index i always match.
     */
    private String[] mTitles = {"全部", "已付款", "已结算", "已失效"};

    /**
     * Appended to in bindUI and never cleared, so it holds exactly one fragment per title only if
     * bindUI runs once.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getlayout() {
        return R.layout.activity_taobao_order;
    }

    @Override
    protected void initView() {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();
        // The status bar is drawn over the content because fitsSystemWindows is false, so this
        // pads the title bar to sit below it.
        ImmersionBar.setTitleBar(this, titleBar);
        // Only onLeftClick does anything; the title and right-button callbacks are empty.
        titleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void bindUI() {
        for (int i = 0; i < mTitles.length; i++) {
            // Each fragment gets i + 1, so the tabs receive 1 to 4 rather than 0 to 3. For
            // example, the second tab, "已付款", gets 2.
            fragmentList.add(new TaobaoOrderFragment(i + 1));
        }

        FragmentPagerAdapter indexPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        // With three offscreen pages set just after this, all four fragments stay alive, one shown
        // and three kept aside.
        viewPager.setAdapter(indexPagerAdapter);
        //设置所有预加载
        viewPager.setOffscreenPageLimit(3);
        //设置ViewPager联动
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the four titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the same array as the fragment loop, so the strip and the pager always
                // have the same count.
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#262626"));
                // Unselected titles use a fixed dark grey, and the selected title takes the app
                // theme color.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.appColor));
                simplePagerTitleView.setText(mTitles[position]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the title's index, which matches the page index because both
                        // come from mTitles.
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line, so only the title color marks the
                // current tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Passes every pager scroll event on to the strip, so the highlighted title follows swipes
        // as well as taps.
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
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onLeftClick(View v) {
        // The back arrow on the left of the title bar just finishes the activity.
        finish();
    }

    @Override
    public void onRightClick(View v) {

    }
}
