/*
 * Drives the Taobao item detail screen against MockServer, which is started before every test. The
 * first test opens the home, clicks the first item of the first tab's list, and rebuilds the
 * started intent as the detail screen to check its prices. The other two tests log in through
 * ApiService and put the result in CacheUtil under CACHE_USER_LOGIN_RESULT, then open the detail
 * screen directly by item id. One taps the coupon area; the other taps buy on an item the server
 * does not know. Every wait goes through TaobaoMainActivityTest.await, which polls while idling
 * the main looper.
 */
package cn.cyteza.mycoupon.ui.activity.taobao_detail;

import static cn.cyteza.mycoupon.ui.activity.taobao_main.TaobaoMainActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.webview.WebviewActivity;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import cn.cyteza.mycoupon.ui.activity.taobao_main.TaobaoMainActivity;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.fragment.main_taobao.taobao_list.TaobaoListFragment;

import com.classic.common.MultipleStatusView;
import com.haohaohu.cachemanage.CacheUtil;
import com.xcheng.retrofit.RetrofitFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import server.MockServer;

/**
 * An item of the Taobao home opens its detail; its coupon opens where the app goes without Taobao.
 */
@RunWith(RobolectricTestRunner.class)
public class TaobaoDetailActivityTest {
    /**
     * The id the first list item must pass as the itemId extra, and the id the coupon test opens
     * directly.
     */
    private static final String ITEM_ID = "600000000001";

    @Before
    public void setUp() {
        // Each test then calls MockServer.start() again where it needs the server's sentCode.
        MockServer.start();
    }

    @Test
    public void anItemOpensItsDetailWithItsPrices() throws Exception {
        TaobaoMainActivity home = Robolectric.buildActivity(TaobaoMainActivity.class).setup().get();
        // Waits for at least one tab, so asking the pager's adapter for position 0 below is valid.
        await(() -> home.getViewPager().getAdapter().getCount() > 0);
        // instantiateItem for position 0 yields the first tab's fragment, cast to
        // TaobaoListFragment so its list view can be reached.
        TaobaoListFragment list = (TaobaoListFragment) home.getViewPager().getAdapter().instantiateItem(home.getViewPager(), 0);
        RecyclerView items = list.getView().findViewById(R.id.child_recycler_view);
        // A view holder at position 0 exists only once the list has data and has been laid out.
        await(() -> items.findViewHolderForAdapterPosition(0) != null);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();

        // getNextStartedActivity consumes the intent recorded on the home activity's shadow, so it
        // can be read only once.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ITEM_ID, intent.getStringExtra("itemId"));
        // Building the detail screen with that same intent hands it the itemId the click put
        // there.
        TaobaoDetailActivity detail = Robolectric.buildActivity(TaobaoDetailActivity.class, intent).setup().get();
        // The price view is null until the detail has loaded, so its presence is the signal to go
        // on.
        await(() -> detail.findViewById(R.id.platform_price_child) != null);
        // 淘宝价 56.9, 券 5: 券后 51.9; 自购返 5.19, 会员返 9.34
        assertEquals("51.9", ((TextView) detail.findViewById(R.id.platform_price_child)).getText().toString());
        // The two rebate views carry a ¥ prefix, while the after-coupon price child shows the bare
        // number.
        assertEquals("¥5.19", ((TextView) detail.findViewById(R.id.platform_price)).getText().toString());
        assertEquals("¥9.34", ((TextView) detail.findViewById(R.id.vip_price)).getText().toString());
    }

    @Test
    public void getTheCouponWithoutTaobaoOpensTheCouponLink() throws Exception {
        // sendCode must come before login, so the server holds a code for this phone that sentCode
        // can return.
        ApiService api = RetrofitFactory.create(ApiService.class);
        api.sendCode("13900005678").execute();
        LoginResultBean login = api.login("13900005678", MockServer.start().sentCode("13900005678"), "1", "official", "").execute();
        // As LoginRoundTripTest shows, Tools reads the login from this cache key, so the detail
        // screen sees a logged-in user.
        CacheUtil.put("CACHE_USER_LOGIN_RESULT", login);

        Intent intent = new Intent().putExtra("itemId", ITEM_ID);
        // setClassName sets the component explicitly, because this intent was built without a
        // context.
        TaobaoDetailActivity detail = Robolectric.buildActivity(TaobaoDetailActivity.class, intent.setClassName("cn.cyteza.mycoupon.ui", TaobaoDetailActivity.class.getName())).setup().get();
        // Waits until the coupon layout exists, that is, until the detail has loaded.
        await(() -> detail.findViewById(R.id.getCouponLayout) != null);
        detail.findViewById(R.id.getCouponLayout).performClick();

        // without Taobao the coupon's page opens in the app's web page
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started activity is read from the application's shadow and must be WebviewActivity.
        assertEquals(WebviewActivity.class.getName(), opened.getComponent().getClassName());
        // The expected URL is the coupon page for the item id, here ending in itemId=600000000001.
        assertEquals("https://uland.taobao.example/coupon/edetail?itemId=" + ITEM_ID,
                ((WebParamBean) opened.getSerializableExtra("webParamBean")).getUrl());
    }

    @Test
    public void buyingAnItemWhoseDetailFailedToLoadOpensNothing() throws Exception {
        // Logs in as the coupon test does: code sent first, then login with the server's issued
        // code, then the result cached.
        ApiService api = RetrofitFactory.create(ApiService.class);
        api.sendCode("13900005678").execute();
        CacheUtil.put("CACHE_USER_LOGIN_RESULT", api.login("13900005678", MockServer.start().sentCode("13900005678"), "1", "official", "").execute());

        // the server knows no such item
        Intent intent = new Intent().putExtra("itemId", "600000000999").setClassName("cn.cyteza.mycoupon.ui", TaobaoDetailActivity.class.getName());
        // The status view is kept so the test can watch which child it shows.
        TaobaoDetailActivity detail = Robolectric.buildActivity(TaobaoDetailActivity.class, intent).setup().get();
        MultipleStatusView status = detail.findViewById(R.id.statusView);
        // Polls until the status view's last child is a TextView with the load-failure retry text,
        // which means the error state is showing.
        await(() -> status.getChildAt(status.getChildCount() - 1) instanceof TextView
                && "加载失败，点击重试".equals(((TextView) status.getChildAt(status.getChildCount() - 1)).getText().toString()));
        detail.findViewById(R.id.buyNow).performClick();
        // Nothing may have been started from the application after buy is tapped on a detail that
        // failed to load.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
