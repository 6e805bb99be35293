/*
 * Runs the member features against the mock server: the member tab's offer and benefit pages,
 * activating VIP with a code, and the payment dialog for opening VIP. It also covers the old-VIP
 * agreement dialog, the my-rights list, and the me tab before and after sign-in. Screens are
 * started through start, which keeps every controller so tearDown can pause and stop them. Tabs
 * are reached by choosing them on the main screen's bottom bar. The two subscriber methods collect
 * posted EventBus events in events, and waitFor polls conditions while idling the main looper.
 */
package cn.cyteza.mycoupon.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.openlib.pay.PayResultBean;
import com.haohaohu.cachemanage.CacheUtil;
import com.xcheng.retrofit.RetrofitFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.main.MainActivity;
import cn.cyteza.mycoupon.ui.activity.activate_vip.ActivateVipActivity;
import cn.cyteza.mycoupon.ui.activity.my_rights.MyRightsActivity;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.bean.MainSwitchIndexBean;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.fragment.main_member.MemberFragment;
import cn.cyteza.mycoupon.ui.fragment.main_member.common.MemberCommonFragment;
import cn.cyteza.mycoupon.ui.fragment.main_member.vip.MemberVipFragment;
import cn.cyteza.mycoupon.ui.fragment.main_my.MyFragment;
import cn.cyteza.mycoupon.ui.utils.OpenVipUtil;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.VipAgreeUtil;
import server.MockServer;

/**
 * Member centre, activation, opening VIP and my rights, against stubs/server; each test signs in
 * a new phone number (a non-VIP user) and activation codes come from data.json.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {
    /**
     * Counter for fresh phone numbers; it is static, so numbers stay distinct across all tests run
     * in the same process.
     */
    private static final AtomicInteger PHONE = new AtomicInteger(1000);
    /**
     * Every controller created by start, paused and stopped in tearDown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * MainSwitchIndexBean and PayResultBean events received while this test object is registered,
     * in arrival order.
     */
    private final List<Object> events = new ArrayList<>();

    @After
    public void tearDown() {
        // stopped, not destroyed: the member tab's call is not bound to the page and may still answer
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop();
        }
        // Only some tests register this object, so it is unregistered only when it is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void vipTabShowsTheOfferToANonVipAndTheBenefitsToAVip() throws Exception {
        LoginResultBean user = login();
        MemberFragment tab = showMemberTab();
        MemberCommonFragment offer = waitForPage(tab, MemberCommonFragment.class);
        // The offer page is expected to show the price 99 and the open-VIP button to a freshly
        // signed-in user.
        assertEquals("99", ((TextView) offer.getView().findViewById(R.id.vipPrice)).getText().toString());
        assertEquals(View.VISIBLE, offer.getView().findViewById(R.id.openVip).getVisibility());
        // a section's holder bound again with the next section shows that section's grid
        RecyclerView sections = offer.getView().findViewById(R.id.main_view);
        // Section 1 is bound into a new holder, then section 2 into that same holder, so the
        // second title matches only if rebinding replaces the grid.
        RecyclerView.ViewHolder section = bind(sections, 1, null);
        assertEquals("淘宝返现", firstTitle(section));
        assertEquals("团购", firstTitle(bind(sections, 2, section)));

        // Activation goes straight to the server and the login event is posted by hand; the tab is
        // then expected to switch to the benefits page.
        api().activationCode("YQ2026VIP0002", user.getToken(), "official").execute();
        EventBus.getDefault().post(new LoginStatuBean(true));
        MemberVipFragment benefits = waitForPage(tab, MemberVipFragment.class);
        RecyclerView types = benefits.getView().findViewById(R.id.recyclerType);
        assertEquals(2, types.getAdapter().getItemCount());
        assertEquals(View.GONE, benefits.getView().findViewById(R.id.vipLayout).getVisibility());

        // the first benefit jumps to the home tab
        EventBus.getDefault().register(this);
        // The click handler is called directly for child position 0 with no views; the first
        // benefit is expected to post a switch to tab index 0.
        benefits.onChildClick(null, null, 0, 0);
        assertEquals(0, ((MainSwitchIndexBean) events.get(0)).getIndex());
    }

    @Test
    public void activatingWithACodeFromTheDataMakesTheUserVip() throws Exception {
        login();
        ActivateVipActivity activity = start(ActivateVipActivity.class);
        ((EditText) activity.findViewById(R.id.content)).setText("YQ2026VIP0001");
        activity.findViewById(R.id.okBtn).performClick();
        // On success the activity is expected to finish itself, so its finishing flag serves as
        // the wait condition.
        waitFor(activity::isFinishing);
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        // The cached login result, not only the server's record, is expected to show VIP after
        // activation.
        assertEquals(1, Tools.getLoginResult().getIs_vip());

        waitForPage(showMemberTab(), MemberVipFragment.class);
        MyFragment me = showMeTab();
        // Waits until the expiry line ends in 到期 and no longer begins with 会员.
        waitFor(() -> text(me, R.id.vipOutTime).endsWith("到期") && !text(me, R.id.vipOutTime).startsWith("会员"));
        // For a VIP, no againVip view is found in the me tab.
        assertNull(me.getView().findViewById(R.id.againVip));
    }

    @Test
    public void anUnknownCodeShowsTheServerMessage() throws Exception {
        login();
        ActivateVipActivity activity = start(ActivateVipActivity.class);
        ((EditText) activity.findViewById(R.id.content)).setText("NO-SUCH-CODE");
        activity.findViewById(R.id.okBtn).performClick();
        // The toast is expected to carry the server's error message as given.
        waitFor(() -> "激活码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(0, Tools.getLoginResult().getIs_vip());
    }

    @Test
    public void openingVipByPaymentEndsUnpaid() throws Exception {
        LoginResultBean user = login();
        AppCompatActivity activity = start(AppCompatActivity.class);
        EventBus.getDefault().register(this);

        // Alipay (the default choice): the stand-in reports the payment cancelled
        new OpenVipUtil(activity).showPayDialog();
        idle();
        activity.getWindow().getDecorView().findViewById(R.id.payBtn).performClick();
        // Waits for the PayResultBean that the payment flow posts on the bus.
        waitFor(() -> !events.isEmpty());
        assertFalse(((PayResultBean) events.get(0)).isPaySuccess());

        // WeChat: no WeChat app on this phone
        new OpenVipUtil(activity).showPayDialog();
        idle();
        View decor = activity.getWindow().getDecorView();
        // Choosing WeChat before paying is expected to give the not-installed toast instead of a
        // payment result.
        decor.findViewById(R.id.wechatPay).performClick();
        decor.findViewById(R.id.payBtn).performClick();
        waitFor(() -> "您的设备未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        // the server keeps the user a non-VIP
        assertTrue(api().getMainMemberListData(user.getToken()).execute().contains("\"is_vip\":false"));
    }

    @Test
    public void anOldVipsAgreementIsRecorded() throws Exception {
        LoginResultBean user = login();
        api().activationCode("YQ2026VIP0004", user.getToken(), "official").execute();
        // The activation call's response is not stored, so the cached login is marked VIP by hand.
        user.setIs_vip(1);
        CacheUtil.put("CACHE_USER_LOGIN_RESULT", user);
        AppCompatActivity activity = start(AppCompatActivity.class);
        new VipAgreeUtil(activity).oldOpenVipComfrimDialog();
        // The confirm button exists only once the dialog is shown, hence the wait before clicking.
        waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.rightBtn) != null);
        activity.getWindow().getDecorView().findViewById(R.id.rightBtn).performClick();
        // Polls the server until it reports that this user agreed.
        waitFor(() -> agreed(user.getToken()));
    }

    @Test
    public void myRightsListsAVipsRights() throws Exception {
        LoginResultBean user = login();
        api().activationCode("YQ2026VIP0003", user.getToken(), "official").execute();
        MyRightsActivity activity = start(MyRightsActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // the fixed first card, then the two rights of data.json
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void myRightsShowsTheEmptyViewWithoutRights() throws Exception {
        login();
        MyRightsActivity activity = start(MyRightsActivity.class);
        // The empty view's button may not exist yet, so null is checked before isShown.
        waitFor(() -> {
            View button = activity.findViewById(R.id.button);
            return button != null && button.isShown();
        });
        // With no rights the list has no rows at all, not even the first card.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void meTabShowsTheLoggedOutAndLoggedInStates() throws Exception {
        // No login is made in this test before the me tab is shown, and the tab is expected to
        // show a zero balance and no username view.
        MockServer.start();
        MyFragment me = showMeTab();
        assertEquals("0.00", text(me, R.id.balance));
        assertNull(me.getView().findViewById(R.id.username));

        // This fixed number is expected to carry the balances and username checked below.
        login("13800000001");
        // The login event is posted by hand so the tab refreshes; the balance then changes from
        // 0.00 to 12.50.
        EventBus.getDefault().post(new LoginStatuBean(true));
        waitFor(() -> "12.50".equals(text(me, R.id.balance)));
        assertEquals("48.00", text(me, R.id.allBalance));
        assertEquals("有券用户0001", text(me, R.id.username));
        // Unlike the VIP case above, the againVip view is present and visible here.
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.againVip).getVisibility());
    }

    /**
     * Records tab-switch events into the shared events list.
     */
    @Subscribe
    public void onEvent(MainSwitchIndexBean event) {
        events.add(event);
    }

    /**
     * Records payment results into the same list.
     */
    @Subscribe
    public void onEvent(PayResultBean event) {
        events.add(event);
    }

    // ------------------------------------------------------------------ helpers

    private static ApiService api() {
        // Returns a service proxy from RetrofitFactory, created on each call.
        return RetrofitFactory.create(ApiService.class);
    }

    /** signs a new phone number in through the server's SMS code and stores the login as the app does */
    static LoginResultBean login() throws java.io.IOException {
        // Numbers run 13700001001, 13700001002 and so on, because the counter starts at 1000 and
        // increments before use.
        return login("1370000" + PHONE.incrementAndGet());
    }

    /**
     * Requests an SMS code, reads the code the server recorded for the phone, and logs in with the
     * app's own channel. The result is cached under the same key that the login state is read
     * from.
     */
    static LoginResultBean login(String phone) throws java.io.IOException {
        MockServer server = MockServer.start();
        api().sendCode(phone).execute();
        LoginResultBean bean = api().login(phone, server.sentCode(phone), "4",
                Tools.getChannel(RuntimeEnvironment.getApplication()), "").execute();
        CacheUtil.put("CACHE_USER_LOGIN_RESULT", bean);
        return bean;
    }

    /**
     * Wraps the IOException in an AssertionError so the check can be used inside a
     * BooleanSupplier, which cannot throw checked exceptions.
     */
    private static boolean agreed(String token) {
        try {
            return api().getVipAgree("1", token).execute().isUser_is_agree();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds the activity through its full start-up and records the controller for tearDown.
     */
    private <T extends android.app.Activity> T start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        controllers.add(controller);
        return controller.get();
    }

    private MemberFragment showMemberTab() {
        // Index 2 of the bottom bar is expected to be the member tab.
        return showTab(2, MemberFragment.class);
    }

    private MyFragment showMeTab() {
        // Idles again after the tab is found so its views are bound before callers read them.
        MyFragment tab = showTab(3, MyFragment.class);
        idle();
        return tab;
    }

    /** the main screen with the tab of the given index chosen on its bottom bar */
    private <T extends Fragment> T showTab(int index, Class<T> type) {
        MainActivity main = start(MainActivity.class);
        main.getNavigationBar().selectTab(index);
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** binds the row as the list does, in the given holder or a new one */
    private static RecyclerView.ViewHolder bind(RecyclerView list, int position, RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A null holder is replaced by a new one of the row's view type; a given holder is reused,
        // as a RecyclerView would recycle it.
        if (holder == null) {
            holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        }
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String firstTitle(RecyclerView.ViewHolder section) {
        // Binds row 0 of the section's inner list into a new holder and reads its title.
        RecyclerView.ViewHolder item = bind(section.itemView.findViewById(R.id.recycler_view), 0, null);
        return ((TextView) item.itemView.findViewById(R.id.title)).getText().toString();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** the member tab's page once it is of the given type and has loaded */
    private static <T extends Fragment> T waitForPage(MemberFragment tab, Class<T> type) throws InterruptedException {
        Object[] page = new Object[1];
        waitFor(() -> {
            for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.isResumed()) {
                    page[0] = fragment;
                    return true;
                }
            }
            return false;
        });
        idle();
        return type.cast(page[0]);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 seconds in all, running pending main-looper
     * work each round so posted callbacks are delivered. A last check fails with the message timed
     * out.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
