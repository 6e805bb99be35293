/*
 * Shows the user's collections in a two-page pager, coupons on page 0 and the second list on page
 * 1, with two header tabs and a back button. init finds the views, marks the first tab active,
 * builds the pager and then attaches click listeners. Tapping a tab sets the pager page; the
 * page-change callback then updates which tab is active and calls onTagClick, so the header
 * follows both taps and swipes.
 */
package cn.cyteza.youquan.ui.mine;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.adapter.HomeCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */
public class MineCollectActivity extends BaseActivity {
    /**
     * These views are found by hand in bindView, so every step that uses them has to run after it.
     */
    private View back;
    private TextView collectCoupon, taobaoCollect;
    private ViewPager viewPager;
    private MineCollectCouponFragment mMineCollectCouponFragment;
    private MineTaoBaoCollectFragment mMineTaoBaoCollectFragment;
    private List<Fragment> mFragments;
    private HomeCategoryAdapter fragmentAdapter;

    public static void startSelf(Context from) {
        Intent intent = new Intent(from, MineCollectActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void init() {
        // Calls onTagClick with this screen's tag before the views are bound.
        ViewHelper.onTagClick("YQ15014");
        // bindView goes first because initView, initData and setListener all use the views it
        // finds.
        bindView();
        initView();
        initData();
        setListener();

    }

    @Override
    protected int showView() {
        return R.layout.activity_mine_collect;
    }


    private void bindView() {
        back = findViewById(R.id.back);
        collectCoupon = (TextView) findViewById(R.id.collectCoupon);
        taobaoCollect = (TextView) findViewById(R.id.taobaoCollect);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    private void initView() {
        // Sets the header for page 0 at the start; after that the page-change callback keeps it in
        // step.
        switchHeaderBar(0);
    }

    private void setListener() {
        // One listener serves the back view and both tabs, telling them apart by view ID.
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back:
                        finish();
                        break;
                    case R.id.collectCoupon:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.taobaoCollect:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        };
        collectCoupon.setOnClickListener(mOnClickListener);
        taobaoCollect.setOnClickListener(mOnClickListener);
        back.setOnClickListener(mOnClickListener);
    }


    private void initData() {
        //把fragment添加到list集合里面
        mFragments = new ArrayList<>();
        mMineCollectCouponFragment = MineCollectCouponFragment.newInstance("", "");
        mMineTaoBaoCollectFragment = MineTaoBaoCollectFragment.newInstance("", "");
        mFragments.add(mMineCollectCouponFragment);
        mFragments.add(mMineTaoBaoCollectFragment);
        // The list order fixes the page indices, coupons at 0 and the second fragment at 1, which
        // both the tab clicks and the callback rely on.
        fragmentAdapter = new HomeCategoryAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(fragmentAdapter);
        // 设置页面切换监听事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                switchHeaderBar(position);
                // Page 0 passes one tag to onTagClick and any other page passes the second.
                ViewHelper.onTagClick(position == 0 ? "YQ15012" : "YQ15013");
            }

            // position :当前页面，positionOffset:当前页面偏移的百分比，positionOffsetPixels:当前页面偏移的像素位置
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void switchHeaderBar(int currentItem) {
        // Exactly one tab is active at a time: item 0 activates the coupon tab, and any other
        // value activates the second tab.
        collectCoupon.setActivated(currentItem == 0);
        taobaoCollect.setActivated(currentItem != 0);
    }

    @Override
    protected void doGetData(int type) {

    }

    @Override
    public void doCompelt(ResultData resultData) {

    }
}
