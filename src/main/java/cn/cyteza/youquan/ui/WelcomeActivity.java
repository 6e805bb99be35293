/*
 * Builds the guide pager: one white-text page per guide string, coloured by the matching entry of
 * COLORS, stored in BaseActivity's pageListView for BasePagerAdapter. BaseOnPageChangeListener
 * calls back into basePageSelected, which shows the enter button only on the last page. Enter
 * starts the main page and then, for a logged-in user, the gender-and-age chooser, before closing
 * the guide.
 */
package cn.cyteza.youquan.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.view.ViewHelper;

/**
 * 新手引导页：首次启动时由 SplashNewActivity 打开，翻到最后一页进入主页和其上的性别年龄选择（MyDegreeActivity），
 * 游客先注册（LoginActivity）
 */
public class WelcomeActivity extends BaseActivity {
    /**
     * GUIDES and COLORS are read with the same index, so both arrays must keep the same length.
     */
    private static final String[] GUIDES = {"海量优惠券，天天更新", "先领券，再购物", "选择你的喜好，为你推荐"};
    private static final int[] COLORS = {R.color.themeColor, R.color._E01A3B, R.color._333333};

    private View enter;

    @Override
    protected int showView() {
        return R.layout.activity_youquan_welcome;
    }

    @Override
    protected void init() {
        for (int i = 0; i < GUIDES.length; i++) {
            TextView page = new TextView(this);
            page.setGravity(Gravity.CENTER);
            page.setTextSize(22);
            page.setTextColor(0xFFFFFFFF);
            page.setBackgroundResource(COLORS[i]);
            page.setText(GUIDES[i]);
            pageListView.add(page);
        }
        enter = getViewId(R.id.enter);
        enter.setOnClickListener(this);
        ViewPager viewPager = getViewId(R.id.viewPager);
        viewPager.setAdapter(new BasePagerAdapter());
        viewPager.addOnPageChangeListener(new BaseOnPageChangeListener());
    }

    @Override
    protected void basePageSelected(int position) {
        // With three pages only position 2 shows the enter button; swiping back hides it again.
        enter.setVisibility(position == pageListView.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.enter) {
            // 主页先建好垫在下面 (引导页关闭时 BaseActivity.finish 不再另开主页)，性别年龄选择在上面；
            // 游客先注册，注册后由主页接着打开性别年龄选择 (MainActivity.ONBOARDING)
            MainActivity.startSelf(this);
            // A false result from checkLogin starts the chooser here; the guest path relies on
            // MainActivity reacting to the ONBOARDING event after login.
            if (!ViewHelper.checkLogin(this, MainActivity.ONBOARDING)) {
                startActivity(new Intent(this, MyDegreeActivity.class));
            }
            // Finishing after both starts removes the guide from the stack, so back from the
            // chooser lands on the main page.
            finish();
            return;
        }
        // Clicks other than enter go to BaseActivity's handling.
        super.onClick(v);
    }

    @Override
    protected void doGetData(int page) {
    }

    @Override
    public void doCompelt(ResultData object) {
    }
}
