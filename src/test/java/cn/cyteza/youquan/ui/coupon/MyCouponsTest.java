/*
 * Signs in the seeded user "1", then opens the coupon list through the hub's router with jump code
 * 11. The first test checks that only the user's coupons are listed and that an expired goods
 * coupon opens similar goods marked as coming from a coupon, without the goods itself. The second
 * checks that a brand coupon is checked with the server: an ended sale answers with a toast, and a
 * running one opens the brand's page with its type extra and prices.
 */
package cn.cyteza.youquan.ui.coupon;

import static cn.cyteza.youquan.ListsSupport.click;
import static cn.cyteza.youquan.ListsSupport.find;
import static cn.cyteza.youquan.ListsSupport.next;
import static cn.cyteza.youquan.ListsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.cyteza.youquan.ListsSupport;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.SurpriseDetailActivity;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.view.ViewHelper;

/**
 * The signed-in user's coupons (yq_lists "coupons" of user "1") and the similar goods an
 * expired coupon's row opens, from the hub's router.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MyCouponsTest {

    /**
     * The hub is built after login, and both tests route through it.
     */
    private MainActivity main;

    @Before
    public void signIn() {
        ListsSupport.login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void myCouponsListTheUsersCouponsAndAnExpiredOneOpensSimilarGoods() {
        // Jump code 11 opens my coupons without needing an item in the model.
        main.clickToJump(new JumpModel(), 11);
        MyQuanNewActivity coupons = next(MyQuanNewActivity.class);
        waitFor(() -> find(coupons, "家用陶瓷碗碟套装") != null);
        assertNotNull(find(coupons, "罗莱家纺品牌券"));
        assertNotNull(find(coupons, "不锈钢保温杯大容量"));
        assertNotNull(find(coupons, "加厚珊瑚绒四件套床上用品"));
        // user "2"'s coupon is not the user's
        assertNull(find(coupons, "儿童益智积木玩具"));

        // This row's coupon has expired, so tapping it opens similar goods instead of the goods
        // page.
        click(find(coupons, "家用陶瓷碗碟套装"));
        SimilarCouponActivity similar = next(SimilarCouponActivity.class);
        waitFor(() -> find(similar, "不锈钢保温杯大容量") != null);
        assertNotNull(find(similar, "麦饭石不粘锅炒锅"));
        assertNotNull(find(similar, "电热水壶304不锈钢"));
        // The similar list excludes the goods the expired coupon belonged to.
        assertNull(find(similar, "家用陶瓷碗碟套装"));
        assertEquals(SimilarCouponActivity.SOURCE_COUPON, similar.getSource());
    }

    /** a brand coupon's row asks the server whether the brand's sale still runs before opening it */
    @Test
    public void brandCouponsAreCheckedWithTheServer() {
        main.clickToJump(new JumpModel(), 11);
        MyQuanNewActivity coupons = next(MyQuanNewActivity.class);
        waitFor(() -> find(coupons, "松发瓷器品牌券") != null);
        click(find(coupons, "松发瓷器品牌券"));
        // The ended brand sale is reported only by this toast, which comes after the server
        // answers.
        waitFor(() -> "松发瓷器的品牌特卖已结束".equals(ShadowToast.getTextOfLatestToast()));

        click(find(coupons, "罗莱家纺品牌券"));
        // The brand page starts only once the server answers that the sale still runs, so the test
        // waits for a queued start.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SurpriseDetailActivity brand = next(SurpriseDetailActivity.class);
        // The page gets the brand's id "b1" through the STRTYPE extra.
        assertEquals("b1", brand.getIntent().getStringExtra(ViewHelper.STRTYPE));
        waitFor(() -> find(brand, "罗莱家纺") != null && find(brand, "199.00") != null);
        // its goods' coupon: the price after it
        assertNotNull(find(brand, "149.00"));
    }
}
