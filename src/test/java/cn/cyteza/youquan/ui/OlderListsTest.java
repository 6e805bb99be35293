/*
 * Starts the older MyQuanActivity, SeeLikeActivity and ScanHistoryActivity directly, after
 * ListsSupport.login signs in user "1". Each test waits until the server's rows appear as shown
 * TextViews, then checks which titles are listed and which are not. Because find skips views that
 * are not shown, the tall h1600dp qualifier gives the lists height for their rows.
 */
package cn.cyteza.youquan.ui;

import static cn.cyteza.youquan.ListsSupport.click;
import static cn.cyteza.youquan.ListsSupport.find;
import static cn.cyteza.youquan.ListsSupport.next;
import static cn.cyteza.youquan.ListsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.cyteza.youquan.ListsSupport;
import cn.cyteza.youquan.ui.coupon.SimilarCouponActivity;
import cn.cyteza.youquan.view.ViewHelper;

/**
 * The older twins of my coupons, similar goods and browsing history (XListView screens
 * that nothing in the app starts) run when the host starts them, on the same server lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OlderListsTest {

    @Before
    public void signIn() {
        // Every test runs as the signed-in user, since these lists belong to the user.
        ListsSupport.login();
    }

    @Test
    public void olderMyCouponsListTheUsersCouponsAndOpenSimilarGoods() {
        MyQuanActivity coupons = Robolectric.buildActivity(MyQuanActivity.class).setup().get();
        waitFor(() -> find(coupons, "家用陶瓷碗碟套装") != null);
        assertNotNull(find(coupons, "罗莱家纺品牌券"));
        // The history test lists this title, and here it is expected to be absent from the coupon
        // list.
        assertNull(find(coupons, "儿童益智积木玩具"));
        // the pull-to-refresh strip takes no room until pulled
        assertEquals(0, find(coupons, "下拉刷新").getHeight());
        // click walks up from the title to the row that listens for taps, and that tap must start
        // SimilarCouponActivity.
        click(find(coupons, "家用陶瓷碗碟套装"));
        SimilarCouponActivity similar = next(SimilarCouponActivity.class);
        waitFor(() -> find(similar, "麦饭石不粘锅炒锅") != null);
    }

    @Test
    public void olderSimilarGoodsListTheItemsCategory() {
        // STRTYPE carries the goods id whose similar items the screen lists.
        Intent intent = new Intent().putExtra(ViewHelper.STRTYPE, "620000000001");
        SeeLikeActivity similar = Robolectric.buildActivity(SeeLikeActivity.class, intent).setup().get();
        waitFor(() -> find(similar, "纯棉水洗四件套简约床单被套") != null);
        assertNotNull(find(similar, "乳胶枕头一对装护颈枕"));
        assertNull(find(similar, "加厚珊瑚绒四件套床上用品"));
        assertNull(find(similar, "不锈钢保温杯大容量"));
    }

    @Test
    public void olderHistoryListsTheRecordsWithTheirDates() {
        ScanHistoryActivity history = Robolectric.buildActivity(ScanHistoryActivity.class).setup().get();
        waitFor(() -> find(history, "儿童益智积木玩具") != null);
        assertNotNull(find(history, "家用陶瓷碗碟套装"));
        // The dates are matched as the exact text the screen shows, with a hyphen on each side.
        assertNotNull(find(history, "-2024-05-21-"));
        assertNotNull(find(history, "-2024-05-20-"));
    }
}
