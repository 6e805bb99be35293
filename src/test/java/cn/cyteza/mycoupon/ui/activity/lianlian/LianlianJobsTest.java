/*
 * Robolectric tests of the Lianlian pages against the mock server, one per job. They cover the
 * main fragment's city and category feed with a tap into a detail, option-based prices on the
 * detail, the shop list with its call button, a purchase that posts an unpaid result on EventBus,
 * and a purchase refused for a missing name or phone. Pages are opened through the app's route
 * helpers, then built from the next recorded intent. Asynchronous answers are awaited by polling
 * while the main looper advances.
 */
package cn.cyteza.mycoupon.ui.activity.lianlian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.haohaohu.cachemanage.CacheUtil;
import com.xcheng.retrofit.RetrofitFactory;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.lianlian.pay.LianlianPayActivity;
import cn.cyteza.mycoupon.ui.activity.lianlian.shop.ShopActivity;
import cn.cyteza.mycoupon.ui.adapter.LianlianListAdapter;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.LianlianListBean;
import cn.cyteza.mycoupon.ui.bean.LianlianShopBean;
import cn.cyteza.mycoupon.ui.fragment.main_lianlian.LianlianMainFragment;
import cn.cyteza.mycoupon.ui.fragment.main_lianlian.lianlian_list.LianlianListFragment;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.Tools;
import server.MockServer;

/**
 * The Lianlian jobs against stubs/server's data: feed by city and category, detail, shops and a
 * purchase that ends unpaid (Alipay is not installed).
 */
@RunWith(RobolectricTestRunner.class)
public class LianlianJobsTest {

    @Before
    public void setUp() throws Exception {
        // Starts the server before every test so the pages' requests get answers.
        MockServer.start();
    }

    /** runs what the clicks posted (ButterKnife re-enables clicks from the main looper) */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedLoadsTheCityThenEachCategoryAndOpensADetail() throws Exception {
        // A bare AppCompatActivity hosts the fragment; commitNow attaches it synchronously, so its
        // view pager exists right away.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LianlianMainFragment main = new LianlianMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();

        ViewPager pager = main.getViewPager();
        // Three tabs appear once the categories load, which shows that the server has answered.
        waitFor(() -> pager.getAdapter().getCount() == 3);
        // 没有定位时用默认城市上海站, 推荐页是该城市的全部商品
        assertEquals("上海站", ((TextView) main.getView().findViewById(R.id.userCity)).getText().toString());
        // The first tab lists all 3 products of the default city.
        assertEquals(3, page(pager, 0).size());

        // Switching tabs loads that category; the second tab expects 2 products, the first checked
        // by title.
        pager.setCurrentItem(1);
        waitFor(() -> page(pager, 1).size() == 2);
        assertEquals("老弄堂本帮菜双人套餐", page(pager, 1).get(0).getProductTitle());

        RecyclerView list = ((LianlianListFragment) pager.getAdapter().instantiateItem(pager, 1)).getRecyclerView();
        // Lay out by hand so the list has child views to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // Clicking a feed item starts the detail with that product's id.
        assertEquals(1001, next().getIntExtra("productId", 0));
    }

    @Test
    public void detailShowsTheProductAndItsOptions() throws Exception {
        Activity detail = openDetail(1001);
        assertEquals("老弄堂本帮菜双人套餐", text(detail, R.id.productTitle));
        assertEquals("128.00", text(detail, R.id.salePrice));
        assertEquals("2家店适用", text(detail, R.id.shopsCount));

        // Product 1001 has two options; picking the second changes both the price and the
        // per-order limit.
        TagFlowLayout options = detail.findViewById(R.id.flowlayout);
        assertEquals(2, options.getChildCount());
        options.getChildAt(1).performClick();
        assertEquals("238.00", text(detail, R.id.salePrice));
        assertEquals("最多购买2份", text(detail, R.id.singleMax));
    }

    @Test
    public void shopsListsEveryShopOfTheProduct() throws Exception {
        Activity detail = openDetail(1001);
        detail.findViewById(R.id.shops).performClick();
        // Built from the intent the shops click started, so the page gets the same extras.
        ShopActivity shops = Robolectric.buildActivity(ShopActivity.class, next()).setup().get();

        RecyclerView list = shops.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("老弄堂(南京西路店)", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.callPhone).performClick();
        // The call button starts an intent whose data is the shop's tel: number.
        assertEquals("tel:021-60000001", next().getData().toString());
    }

    @Test
    public void purchaseCreatesAnOrderThatStaysUnpaid() throws Exception {
        // Logging in prefills the pay page's phone field with this number.
        login("13900005678");
        Activity detail = openDetail(1002);
        detail.findViewById(R.id.buyNow).performClick();
        LianlianPayActivity pay = Robolectric.buildActivity(LianlianPayActivity.class, next()).setup().get();
        assertEquals("13900005678", text(pay, R.id.phoneEdit));

        AtomicReference<com.android.openlib.pay.PayResultBean> result = new AtomicReference<>();
        Object subscriber = new PayResultSubscriber(result);
        // Registered before paying, so the result event posted after the order is caught.
        EventBus.getDefault().register(subscriber);
        ((EditText) pay.findViewById(R.id.nameEdit)).setText("张三");
        pay.findViewById(R.id.aliPay).performClick();
        // With a name and phone set, payNow adds the agreement view to the window's decor view;
        // the box must be checked before the right button places the order.
        pay.findViewById(R.id.payNow).performClick();
        ((CheckBox) pay.getWindow().getDecorView().findViewById(R.id.agreement)).setChecked(true);
        pay.getWindow().getDecorView().findViewById(R.id.rightBtn).performClick();
        // Alipay is not installed here, so the posted result is unpaid; the order ids this server
        // issues start with LL.
        waitFor(() -> result.get() != null);
        EventBus.getDefault().unregister(subscriber);

        assertFalse(result.get().isPaySuccess());
        assertEquals("lianlian", result.get().getPayType());
        assertTrue(result.get().getTradId().startsWith("LL"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void purchaseWithoutNameOrPhoneIsRefused() throws Exception {
        login("13900005679");
        // The product bean is built by hand, so no detail page or detail request is needed.
        LianlianShopBean bean = new LianlianShopBean();
        bean.setId(1002);
        bean.setItemId(5003);
        bean.setMinNum(1);
        bean.setMaxNum(5);
        bean.setSalePrice("59.90");
        IntentTools.startIntentLianlianPayActivity(bean);
        LianlianPayActivity pay = Robolectric.buildActivity(LianlianPayActivity.class, next()).setup().get();

        pay.findViewById(R.id.payNow).performClick();
        // The name is checked before the phone.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // Runs the click re-enabling posted to the main looper, so the second click is handled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) pay.findViewById(R.id.nameEdit)).setText("张三");
        ((EditText) pay.findViewById(R.id.phoneEdit)).setText("");
        pay.findViewById(R.id.payNow).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the agreement step.
        assertNull(pay.getWindow().getDecorView().findViewById(R.id.agreement));
    }

    /**
     * Captures the pay result into the reference the test waits on.
     */
    public static class PayResultSubscriber {
        private final AtomicReference<com.android.openlib.pay.PayResultBean> result;

        PayResultSubscriber(AtomicReference<com.android.openlib.pay.PayResultBean> result) {
            this.result = result;
        }

        @Subscribe
        public void onPayResult(com.android.openlib.pay.PayResultBean bean) {
            result.set(bean);
        }
    }

    /** the detail opened through its route, once the server's answer is shown */
    private static Activity openDetail(int productId) throws Exception {
        // Robolectric records the intent the route helper starts without launching it, so the
        // activity is built from that intent.
        IntentTools.startIntentLianlianDeatilActivity(productId);
        Activity detail = Robolectric.buildActivity(LianlianDetailActivity.class, next()).setup().get();
        waitFor(() -> !text(detail, R.id.productTitle).isEmpty());
        return detail;
    }

    /** logs in with the SMS code the server sent, and keeps the result as the login screen does */
    private static void login(String phone) throws Exception {
        ApiService api = RetrofitFactory.create(ApiService.class);
        api.sendCode(phone).execute();
        // Saved under the cache key the app reads back through Tools.getLoginResult, as the
        // assertion confirms.
        CacheUtil.put("CACHE_USER_LOGIN_RESULT",
                api.login(phone, MockServer.start().sentCode(phone), "1", "official", "").execute());
        assertEquals(phone, Tools.getLoginResult().getU_telephone());
    }

    private static List<LianlianListBean.ListDTO> page(ViewPager pager, int position) {
        LianlianListFragment fragment = (LianlianListFragment) pager.getAdapter().instantiateItem(pager, position);
        // The list adapter's data is the products loaded for that tab.
        return ((LianlianListAdapter) fragment.getRecyclerView().getAdapter()).getData();
    }

    private static Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Each call consumes one recorded intent and fails the test if no activity was started
        // since the last call.
        assertTrue(intent != null);
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep for network threads plus 20 ms of looper time, about 5
        // s in total, so posted delays also run. The final assertion fails the test on timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }
}
