/*
 * Drives CouponDetailActivity for coupon ids 101, 201 and 202 against MockServer. Every test opens
 * the screen through open and waits, using Server.waitFor, for the price head or the share view.
 * Logins come from Server.login, and one test also posts a LoginStatuBean through EventBus to make
 * the open screen switch to VIP prices. Buy clicks call onViewClick directly. The test then
 * inspects the started intent, the latest toast, or the notice text.
 */
package cn.cyteza.mycoupon.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.coupon_detail.CouponDetailActivity;
import cn.cyteza.mycoupon.ui.activity.login.fast_login.FastLoginActivity;
import cn.cyteza.mycoupon.ui.bean.LoginStatuBean;
import cn.cyteza.mycoupon.ui.bean.WebParamBean;
import server.MockServer;

@RunWith(RobolectricTestRunner.class)
public class CouponDetailTest {

    /**
     * Starts the server before building the activity, so its first load has something to reach.
     * The coupon id goes in the int extra "id".
     */
    private static CouponDetailActivity open(int id) {
        MockServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(CouponDetailActivity.class, intent).setup().get();
    }

    /**
     * Throws if the view is missing or is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsNormalPricesThenVipPricesAfterVipLogin() throws Exception {
        CouponDetailActivity detail = open(101);
        FrameLayout head = detail.findViewById(R.id.priceContentLayout);
        // The price head has been inflated into priceContentLayout once that layout holds one
        // child.
        Server.waitFor(() -> head.getChildCount() == 1);
        assertEquals("19.9", text(detail, R.id.platform_price_child));
        assertEquals("¥9.9", text(detail, R.id.vip_price_child));
        assertEquals("¥32.0", text(detail, R.id.price));

        Server.login(Server.VIP_USER);
        // The login event tells the open screen to reload. The wait then ends when the head with
        // id headVIPLayout is gone.
        EventBus.getDefault().post(new LoginStatuBean(true));
        Server.waitFor(() -> detail.findViewById(R.id.headVIPLayout) == null);
        assertEquals("9.9", text(detail, R.id.platform_price_child));
        // After the VIP login, the after-coupon price reads 9.9 and the VIP slot shows ¥32.
        assertEquals("¥32", text(detail, R.id.vip_price_child));
    }

    @Test
    public void buyingLoggedOutOpensTheLoginPage() throws Exception {
        CouponDetailActivity detail = open(101);
        Server.waitFor(() -> ((FrameLayout) detail.findViewById(R.id.priceContentLayout)).getChildCount() == 1);
        // onViewClick is called directly with the buy view, not through performClick.
        detail.onViewClick(detail.findViewById(R.id.buyNow));
        // Logged out, buying must start FastLoginActivity from the detail activity.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(FastLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "de")
    public void theOrderPageGetsThePriceWithADecimalPointInAnyLanguage() throws Exception {
        Server.login(Server.USER);
        CouponDetailActivity detail = open(101);
        Server.waitFor(() -> ((FrameLayout) detail.findViewById(R.id.priceContentLayout)).getChildCount() == 1);
        detail.onViewClick(detail.findViewById(R.id.buyNow));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String url = ((WebParamBean) next.getSerializableExtra("webParamBean")).getUrl();
        // The URL is decoded before searching for "payPrice":"19.9", and the raw URL is the
        // failure message.
        assertTrue(url, java.net.URLDecoder.decode(url, "UTF-8").contains("\"payPrice\":\"19.9\""));
    }

    @Test
    public void soldOutCouponIsNotBought() throws Exception {
        Server.login(Server.USER);
        CouponDetailActivity detail = open(202);
        Server.waitFor(() -> ((FrameLayout) detail.findViewById(R.id.priceContentLayout)).getChildCount() == 1);
        detail.onViewClick(detail.findViewById(R.id.buyNow));
        // Coupon 202 is sold out, so buying shows the sold-out toast and starts nothing.
        assertEquals("该商品已抢光，小二正加紧补货~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void sharingWithoutWeChatSaysSo() throws Exception {
        Server.login(Server.USER);
        CouponDetailActivity detail = open(101);
        ((TitleBar) detail.findViewById(R.id.titleBar)).getRightView().performClick();
        View root = detail.getWindow().getDecorView();
        // The share view appears in the window's decor view only after the title bar's right view
        // is tapped.
        Server.waitFor(() -> root.findViewById(R.id.shareWeixinChat) != null);
        root.findViewById(R.id.shareWeixinChat).performClick();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeCouponAsksBeforeBuying() throws Exception {
        Server.login(Server.USER);
        CouponDetailActivity detail = open(201);
        Server.waitFor(() -> ((FrameLayout) detail.findViewById(R.id.priceContentLayout)).getChildCount() == 1);
        detail.onViewClick(detail.findViewById(R.id.buyNow));
        // Coupon 201 is a store coupon: instead of buying, the screen shows the in-store notice in
        // the view with id content.
        assertEquals("本券购买成功后，需前往线下炸鸡店的门店内使用", text(detail, R.id.content));
    }
}
