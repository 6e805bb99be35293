/*
 * Opens MainActivity in Robolectric against MockServer and checks the home tab: the city shown,
 * the header rows, the category pager and each category's shop list. Further tests cover picking a
 * city, paging, filtering, the default city, a location fix, a sticky tab switch and an expired
 * login. open saves the city, builds the activity through controller (which tearDown destroys),
 * finds the HomeFragment, and waits for categories or the empty state. category lays out the pager
 * and fetches a page's DiscountListFragment, and shopList reads its adapter. layout always returns
 * true, so it can sit inside waitFor conditions.
 */
package cn.cyteza.mycoupon.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.baselib.common.MultipleStatusView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.haohaohu.cachemanage.CacheUtil;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.city.discount.CityActivity;
import cn.cyteza.mycoupon.ui.activity.discount_list.DiscountListActivity;
import cn.cyteza.mycoupon.ui.adapter.DiscountListAdapter;
import cn.cyteza.mycoupon.ui.bean.LocationCityBean;
import cn.cyteza.mycoupon.ui.bean.MainSwitchIndexBean;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.fragment.main_home.HomeFragment;
import cn.cyteza.mycoupon.ui.fragment.main_home.discount_list.DiscountListFragment;
import cn.cyteza.mycoupon.ui.utils.Tools;
import server.MockServer;

/**
 * Jobs 1 to 5 against stubs/server: the main screen opens on the home tab with the saved city's
 * deals, a picked city reloads them, a category list pages and filters, a shop opens its deals;
 * the default city and a city without deals.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Every test assigns this, through open or directly, because tearDown uses it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Stays null in a test that does not call open, such as the sticky tab test.
     */
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        MockServer.start();
    }

    @After
    public void tearDown() {
        // 页面注销 EventBus, 不留到下一个测试
        controller.pause().stop().destroy();
    }

    /**
     * The tests that start without a chosen city pass null.
     */
    private void open(LocationCityBean savedCity) {
        Tools.saveDiscountLocationCity(savedCity);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // If several HomeFragments were present, the last one found would be kept.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        // Either outcome ends the wait: categories in the pager, or the empty deals state for a
        // city without shops. While home or its views are still null, the exception counts as not
        // ready.
        waitFor(() -> home.getViewPager().getAdapter().getCount() > 0
                || home.getStatusDiscountView().getViewStatus() == MultipleStatusView.STATUS_EMPTY);
    }

    @Test
    public void opensOnHomeWithTheSavedCitysDeals() {
        open(new LocationCityBean("1", "北京"));
        assertEquals(0, main.getNavigationBar().getCurrentSelectedPosition());
        assertEquals("北京", ((TextView) home.getView().findViewById(R.id.userCity)).getText().toString());
        // 菜单接口的四行: 顶部广告, 菜单, 返利规则, 底部广告
        assertEquals(4, home.getAdapter().getItemCount());
        // 北京有店铺的分类: 美食, 丽人
        assertEquals(2, home.getViewPager().getAdapter().getCount());
        // Shops load after the categories and are awaited separately. shopList is null until the
        // page's view exists, and the resulting exception just counts as not ready.
        waitFor(() -> !shopList(category(0)).getData().isEmpty());
        DiscountListAdapter list = shopList(category(0));
        assertEquals("京味涮肉", list.getData().get(0).getShopInfo().getShopName());
    }

    @Test
    public void pickingAnotherCityReloadsTheHomeTab() {
        open(new LocationCityBean("1", "北京"));
        home.getView().findViewById(R.id.cityLayout).performClick();
        Intent intent = nextStartedPage();
        assertEquals(CityActivity.class.getName(), intent.getComponent().getClassName());
        CityActivity city = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        ((EditText) city.findViewById(R.id.editText)).setText("上海");
        RecyclerView results = city.findViewById(R.id.recyclerViewSearch);
        // The search results are laid out at a fixed size so the first row has a view holder to
        // click.
        layout(results);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();

        // 新城市的店铺替换旧城市的之后
        waitFor(() -> "上海".equals(((TextView) home.getView().findViewById(R.id.userCity)).getText().toString())
                && "老码头火锅".equals(shopList(category(0)).getData().get(0).getShopInfo().getShopName()));
        // The picked city is saved with id 10, the id the other tests open for 上海.
        assertEquals("10", Tools.getDiscountLocationCity().getCityId());
        // 上海有店铺的分类: 美食, 休闲娱乐
        assertEquals(2, home.getViewPager().getAdapter().getCount());
        assertEquals("老码头火锅", shopList(category(0)).getData().get(0).getShopInfo().getShopName());
    }

    @Test
    public void aCategoryListPages() {
        open(new LocationCityBean("10", "上海"));
        // 列表滑到底部附近时加载下一页
        waitFor(() -> layout(category(0).getRecyclerView())
                && shopList(category(0)).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // Five shops arrive in two pages: three on the first, as the filter test waits for, and
        // two on the second. End means no further page follows.
        assertEquals(5, shopList(category(0)).getData().size());
        // 第二页从上一页最后一家店之后开始
        assertEquals("1004", shopList(category(0)).getData().get(3).getShopInfo().getShopId());
    }

    @Test
    public void aFilterWhilePagingReplacesTheList() {
        open(new LocationCityBean("10", "上海"));
        DiscountListFragment fragment = category(0);
        // 第一页的行绑定后取来第二页, 还没再绑定时选 火锅: 旧的行不再触发加载更多, 第一页替换它们
        waitFor(() -> shopList(fragment).getData().size() == 3);
        layout(fragment.getRecyclerView());
        waitFor(() -> shopList(fragment).getData().size() == 5);
        // showTypeDialog shows the type list in the main window. performItemClick with position
        // and id 1 then picks its second entry.
        View group = fragment.getView().findViewById(R.id.collectionGroupView);
        ((cn.cyteza.mycoupon.ui.view.DiscountCollectionGroupView) group).showTypeDialog();
        ((ListView) main.getWindow().getDecorView().findViewById(R.id.allTypeView)).performItemClick(null, 1, 1);
        waitFor(() -> layout(fragment.getRecyclerView())
                && shopList(fragment).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // The two filtered shops replace the five listed before, so no row from the old pages
        // remains.
        assertEquals(2, shopList(fragment).getData().size());
        assertEquals("老码头火锅", shopList(fragment).getData().get(0).getShopInfo().getShopName());
        assertEquals("川味火锅", shopList(fragment).getData().get(1).getShopInfo().getShopName());
    }

    @Test
    public void aShopOpensItsDealsPage() {
        open(new LocationCityBean("1", "北京"));
        RecyclerView shops = category(0).getRecyclerView();
        // The first row's view holder exists only after a layout pass with data bound, so layout
        // runs inside the condition.
        waitFor(() -> layout(shops) && shops.findViewHolderForAdapterPosition(0) != null);
        shops.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = nextStartedPage();
        assertEquals(DiscountListActivity.class.getName(), intent.getComponent().getClassName());

        DiscountListActivity shop = Robolectric.buildActivity(DiscountListActivity.class, intent).setup().get();
        RecyclerView deals = shop.findViewById(R.id.recycler_view);
        // The shop's deals load asynchronously after setup.
        waitFor(() -> deals.getAdapter().getItemCount() > 0);
        assertEquals("京味涮肉", ((TextView) shop.findViewById(R.id.shopName)).getText().toString());
        assertEquals(1, deals.getAdapter().getItemCount());
    }

    @Test
    public void withoutASavedCityTheDefaultCityIsSaved() {
        // 没有定位: 服务器不给定位城市, 首页存默认城市上海
        open(null);
        // With no saved city and no location fix, the saved city ends up as id 10.
        assertEquals("10", Tools.getDiscountLocationCity().getCityId());
        assertEquals("上海", ((TextView) home.getView().findViewById(R.id.userCity)).getText().toString());
        assertEquals(2, home.getViewPager().getAdapter().getCount());
    }

    @Test
    public void aLocationFixPicksTheNearestCity() {
        // 定位在杭州附近: GPSLocationUtil 存下经纬度, 服务器给出最近的城市, 首页保存它
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted and GPS is enabled with a last known fix at longitude 120.2,
        // latitude 30.3, all before open, so the page finds them when it is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(120.2);
        location.setLatitude(30.3);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        open(null);
        // The longitude is compared within 1e-9 as a floating-point value.
        assertEquals(120.2, Tools.getLocationTude().getmLongitude(), 1e-9);
        // The nearest city saved is id 20, the same city the empty-deals test opens directly.
        assertEquals("20", Tools.getDiscountLocationCity().getCityId());
        // The GPS layout is hidden after the fix.
        assertEquals(View.GONE, home.getView().findViewById(R.id.layoutGPS).getVisibility());
    }

    @Test
    public void aStickyTabSwitchIsApplied() {
        // The event is posted sticky before the activity exists, so only sticky delivery can reach
        // it. The last assert shows the event is gone once the tab is applied.
        EventBus.getDefault().postSticky(new MainSwitchIndexBean(2));
        // The activity is built without open, so home stays unset, but controller is still
        // assigned for tearDown.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitFor(() -> main.getNavigationBar().getCurrentSelectedPosition() == 2);
        assertNull(EventBus.getDefault().getStickyEvent(MainSwitchIndexBean.class));
    }

    @Test
    public void aLoginTheServerNoLongerKnowsIsLoggedOut() {
        // 消息数接口对失效的 token 回 400, 主页面收到 "LOGOUT" 后退出登录
        LoginResultBean login = new LoginResultBean();
        // The bean is put straight into CacheUtil under CACHE_USER_LOGIN_RESULT, with only its
        // token set.
        login.setToken("expired");
        CacheUtil.put("CACHE_USER_LOGIN_RESULT", login);
        open(new LocationCityBean("1", "北京"));
        // The logout follows the server's answer, so the wait is for the saved login to become
        // null.
        waitFor(() -> Tools.getLoginResult() == null);
    }

    @Test
    public void aCityWithoutDealsShowsTheDealsAreaEmpty() {
        // 杭州没有周边店铺: 分类为空, "周边下线"
        open(new LocationCityBean("20", "杭州"));
        // These are read straight after open, whose wait already ended on the empty status.
        assertEquals(MultipleStatusView.STATUS_EMPTY, home.getStatusDiscountView().getViewStatus());
        assertEquals(View.GONE, home.getMagicIndicator().getVisibility());
    }

    /** the next page started, past the permission request */
    private static Intent nextStartedPage() {
        // Intents without a component, such as implicit ones, are skipped. The loop ends at the
        // first explicit intent, or at null when none is left.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /**
     * position indexes the categories the pager holds after the layout pass.
     */
    private DiscountListFragment category(int position) {
        ViewPager pager = home.getViewPager();
        // a layout pass lets the pager put in the pages of its current categories
        layout(pager);
        // instantiateItem is used here to get the fragment for that pager position.
        return (DiscountListFragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private DiscountListAdapter shopList(DiscountListFragment fragment) {
        // Null while the fragment's view, and so its recycler view, does not exist yet.
        return fragment.getRecyclerView() == null ? null : (DiscountListAdapter) fragment.getRecyclerView().getAdapter();
    }

    /**
     * Exact 480 by 800 specs give the view a fixed size, so RecyclerView and ViewPager create
     * their children. The idle then runs whatever the layout posted.
     */
    private static boolean layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** runs the main looper until the server's answers have been shown */
    private static void waitFor(BooleanSupplier condition) {
        // Each round advances the looper clock by 20 ms, checks, then sleeps 20 ms of real time,
        // for about 5 seconds of each over 250 rounds. A RuntimeException from the condition
        // counts as not ready, but the final check sits outside the try, so such an exception
        // fails the test.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
                Thread.sleep(20);
            } catch (RuntimeException | InterruptedException e) {
                // 页面还未建好
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
