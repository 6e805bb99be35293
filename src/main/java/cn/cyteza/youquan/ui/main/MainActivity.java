/*
 * Hosts four tab fragments in one container and switches between them with hide and show, so each
 * keeps its state once created. init re-finds fragments that the FragmentManager already holds, by
 * the tags tab plus index, and then selects the tab named in the intent; onNewIntent does the same
 * when startSelf brings back an existing instance. It also subscribes to EventBus on the main
 * thread, opening the gender-and-age chooser for the ONBOARDING event and passing other events to
 * BaseActivity.
 */
package cn.cyteza.youquan.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.bean.event.EventModel;
import cn.cyteza.youquan.listener.StickTopable;
import cn.cyteza.youquan.ui.BaseActivity;
import cn.cyteza.youquan.ui.MyDegreeActivity;
import cn.cyteza.youquan.view.fragment.HomeFragmentNew;
import cn.cyteza.youquan.view.fragment.MineFragment;
import cn.cyteza.youquan.view.fragment.SearchFragment;
import cn.cyteza.youquan.view.fragment.ShopCarFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：底部四个标签 首页(0)、搜索(1)、购物车(2)、我的(3)，标签页用 show/hide 切换
 */
public class MainActivity extends BaseActivity {
    public static final String TAB = "tab";
    public static final int TAB_HOME = 0;
    public static final int TAB_SEARCH = 1;
    public static final int TAB_CAR = 2;
    public static final int TAB_MINE = 3;
    /** LoginActivity 的入口码：引导页的游客注册或登录后，主页接着打开性别年龄选择 */
    public static final int ONBOARDING = 100;

    private static final int[] TAB_IDS = {R.id.tabHome, R.id.tabSearch, R.id.tabCar, R.id.tabMine};
    /**
     * Indexed like TAB_IDS; an entry stays null until its tab is first selected or found by tag.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * Starts at -1 so the first selectTab never takes the same-tab shortcut.
     */
    private int currentTab = -1;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing main page to the front, closing the
        // activities above it, and delivers the intent to onNewIntent instead of creating a new
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void startSelf(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(TAB, tab);
        context.startActivity(intent);
    }

    @Override
    protected int showView() {
        return R.layout.activity_youquan_main;
    }

    @Override
    protected void init() {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < TAB_IDS.length; i++) {
            getViewId(TAB_IDS[i]).setOnClickListener(this);
            // Fragments already held by the FragmentManager, for example after a restore, are
            // found by tag so selectTab shows them instead of adding a second copy.
            fragments[i] = fm.findFragmentByTag(TAB + i);
        }
        selectTab(getIntent().getIntExtra(TAB, TAB_HOME));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the latest intent for later reads.
        setIntent(intent);
        // 没带标签时保持当前标签
        if (intent.hasExtra(TAB)) selectTab(intent.getIntExtra(TAB, TAB_HOME));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void dealEvent(EventModel event) {
        // ONBOARDING events are handled here only and are not passed on to BaseActivity.
        if (event.getPosition() == ONBOARDING) {
            startActivity(new Intent(this, MyDegreeActivity.class));
            return;
        }
        super.dealEvent(event);
    }

    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_SEARCH:
                return SearchFragment.newInstance("", "");
            case TAB_CAR:
                return ShopCarFragment.newInstance("", "");
            case TAB_MINE:
                return MineFragment.newInstance("", "");
            default:
                // Any other index, including TAB_HOME, gets the home fragment.
                return HomeFragmentNew.newInstance(true, "");
        }
    }

    public void selectTab(int tab) {
        // An out-of-range tab, for example 4 or -1 from an intent, falls back to home.
        if (tab < 0 || tab >= TAB_IDS.length) tab = TAB_HOME;
        if (tab == currentTab) {
            // 再次点击当前标签回到顶部
            if (fragments[tab] instanceof StickTopable) ((StickTopable) fragments[tab]).stickTop();
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Every other created fragment is hidden, so only the selected one is visible.
            if (i != tab && fragments[i] != null) ft.hide(fragments[i]);
        }
        if (fragments[tab] == null) {
            fragments[tab] = createFragment(tab);
            // The tag is tab plus the index, for example tab2 for the cart, matching the lookup in
            // init.
            ft.add(R.id.mainContainer, fragments[tab], TAB + tab);
        } else {
            ft.show(fragments[tab]);
        }
        // commitAllowingStateLoss lets the switch run even after state has been saved, though such
        // a change may be lost on restore.
        ft.commitAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            TextView tv = getViewId(TAB_IDS[i]);
            tv.setSelected(i == tab);
            // The selected label gets the theme colour and the others the grey one, so one label
            // stands out at a time.
            tv.setTextColor(getResources().getColor(i == tab ? R.color.themeColor : R.color._666666));
        }
        // Updated only after the switch, so the same-tab check compares against the tab actually
        // shown.
        currentTab = tab;
    }

    @Override
    public void onClick(View v) {
        // A tab's index is its position in TAB_IDS, so that array's order must match the TAB_
        // constants.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                selectTab(i);
                return;
            }
        }
        super.onClick(v);
    }

    @Override
    protected void doGetData(int page) {
    }

    @Override
    public void doCompelt(ResultData object) {
    }
}
