package cn.cyteza.youquan.ui;

import static cn.cyteza.youquan.ListsSupport.click;
import static cn.cyteza.youquan.ListsSupport.find;
import static cn.cyteza.youquan.ListsSupport.next;
import static cn.cyteza.youquan.ListsSupport.settle;
import static cn.cyteza.youquan.ListsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ListsSupport;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.coupon.MyQuanNewActivity;
import cn.cyteza.youquan.ui.main.MainActivity;

/**
 * The web pages of the older classes against stubs/server: a goods page (its detail from
 * the server, the coupon fetched through the page's script, the issue report), and the general
 * page (a Taobao coupon page opened in the app's own web view, as the Baichuan stand-in answers,
 * the WeChat check and the login redirect of the task list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WebPagesTest {

    private MainActivity main;

    @Before
    public void signIn() {
        ListsSupport.login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** 惠卖家 (a brand's goods) opens its goods page; the page's coupon button fetches the coupon into my coupons */
    @Test
    public void brandGoodsPageFetchesItsCouponIntoMyCoupons() throws ReflectiveOperationException {
        WebView web = web(openGoodsPage("620000000010"));
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=620000000010", shadowOf(web).getLastLoadedUrl());
        ((QuanTwoOneWebActivity.TbOrderJavaScriptInterface) shadowOf(web).getJavascriptInterface("invokeAndroids")).doGetQuan();
        settle();

        main.clickToJump(new JumpModel(), 11);
        MyQuanNewActivity coupons = next(MyQuanNewActivity.class);
        waitFor(() -> find(coupons, "遥控越野车充电玩具") != null);
    }

    /** the goods page's 纠错 popup sends the chosen issue and shows the server's answer */
    @Test
    public void goodsPageReportsACouponIssue() {
        FLWebBomExtActivity page = openGoodsPage("620000000003");
        click(find(page, "纠错"));
        ShadowDialog.getLatestDialog().findViewById(R.id.type02).performClick();
        waitFor(() -> "感谢您的纠错，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 我的优惠券 of a Taobao coupon: the page opens in the app's web view; its "领取成功" fetches the brand coupon */
    @Test
    public void taobaoCouponPageOpensInTheAppAndFetchesTheCoupon() throws ReflectiveOperationException {
        JumpModel model = new JumpModel();
        model.setItemCouponUrl("https://s.click.taobao.com/t?id=620000000005");
        model.setCouponId("q102");
        main.clickToJump(model, 10);
        FLWebActivity page = next(FLWebActivity.class);
        WebView web = web(page);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://s.click.taobao.com/t?id=620000000005&version="));
        assertEquals("淘宝优惠券", ((TextView) page.findViewById(R.id.title_tx)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bom).getVisibility());
        ((FLWebActivity.TbOrderJavaScriptInterface) shadowOf(web).getJavascriptInterface("invokeAndroids")).closePop();
        settle();

        main.clickToJump(new JumpModel(), 11);
        MyQuanNewActivity coupons = next(MyQuanNewActivity.class);
        waitFor(() -> find(coupons, "苏泊尔品牌券") != null);
    }

    /** the task list: WeChat links need WeChat, which is not installed; the page's login call opens the login */
    @Test
    public void taskListChecksWeChatAndSendsToTheLogin() {
        JumpModel model = new JumpModel();
        model.setIdOrUrl("https://app.shop.example/voucher/taskList?type=1");
        model.setTitle("券币商城");
        main.clickToJump(model, 0);
        FLWebActivity page = next(FLWebActivity.class);
        WebView web = web(page);
        assertEquals("券币商城", ((TextView) page.findViewById(R.id.title_tx)).getText().toString());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/business"));
        assertEquals("您还没安装微信哦~", ShadowToast.getTextOfLatestToast());

        // a tab chosen on the page reloads the list with the user's token, over https
        FLWebActivity.TbOrderJavaScriptInterface bridge = (FLWebActivity.TbOrderJavaScriptInterface) shadowOf(web).getJavascriptInterface("invokeAndroids");
        bridge.setTabVal("2");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://app.shop.example/voucher/taskList?type=2");
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://app.shop.example/voucher/taskList?userId="));

        bridge.callLogin("https://app.shop.example/voucher/taskList?type=1");
        assertNotNull(next(LoginActivity.class));
    }

    /** 惠卖家: the goods page of a brand's goods (type 3), its detail loaded from the server */
    private FLWebBomExtActivity openGoodsPage(String productId) {
        JumpModel model = new JumpModel();
        model.setProductId(productId);
        main.clickToJump(model, 22);
        FLWebBomExtActivity page = next(FLWebBomExtActivity.class);
        waitFor(() -> shadowOf(web(page)).getLastLoadedUrl() != null);
        return page;
    }

    /** the web view a web screen adds to its layout */
    private static WebView web(BaseWebActivity page) {
        return (WebView) ((ViewGroup) page.findViewById(R.id.weblayout)).getChildAt(0);
    }
}
