/*
 * Signs in the seeded user before each test and opens the browsing history through the hub's
 * router with jump code 12. It checks the date header shown over each row. A goods page reached
 * from an off-shelf row's similar goods, and confirmed through its script bridge, must then appear
 * under today's date on a freshly opened history, while the older record keeps its date. The
 * header text is read by reflection from the list's first item decoration.
 */
package cn.cyteza.youquan.ui;

import static cn.cyteza.youquan.ListsSupport.click;
import static cn.cyteza.youquan.ListsSupport.find;
import static cn.cyteza.youquan.ListsSupport.next;
import static cn.cyteza.youquan.ListsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.gavin.com.library.listener.PowerGroupListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ListsSupport;
import cn.cyteza.youquan.model.mine.JumpModel;
import cn.cyteza.youquan.ui.coupon.SimilarCouponActivity;
import cn.cyteza.youquan.ui.main.MainActivity;

/**
 * The browsing history lists the server's records of the user, newest first, under the
 * date of each; a goods page seen (its coupon checked by the page's script) becomes the newest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ScanHistoryTest {

    /**
     * The hub built before each test. Its clickToJump opens screens by number.
     */
    private MainActivity main;

    @Before
    public void signIn() {
        // The login has to be stored before the hub is built so that the hub starts signed in.
        ListsSupport.login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void aGoodsPageSeenIsRecordedUnderTodayInTheHistory() throws Exception {
        // Jump code 12 opens the history. The model is left empty because this code needs no item.
        main.clickToJump(new JumpModel(), 12);
        ScanHistoryNewActivity history = next(ScanHistoryNewActivity.class);
        // Rows come from the server asynchronously, so the test waits for the older title before
        // any date is read.
        waitFor(() -> find(history, "儿童益智积木玩具") != null);
        assertEquals("-2024-05-21-", groupName(history, "家用陶瓷碗碟套装"));
        assertEquals("-2024-05-20-", groupName(history, "儿童益智积木玩具"));

        // the off-shelf goods offers similar goods; one with its own coupon type opens its page
        click(find(history, "家用陶瓷碗碟套装"));
        // Tapping the off-shelf row starts the similar-goods screen instead of a goods page.
        SimilarCouponActivity similar = next(SimilarCouponActivity.class);
        waitFor(() -> find(similar, "麦饭石不粘锅炒锅") != null);
        click(find(similar, "麦饭石不粘锅炒锅"));
        FLWebBomExtActivity page = next(FLWebBomExtActivity.class);
        ViewGroup web = page.findViewById(R.id.weblayout);
        // The page adds and loads its web view after it starts, so the test waits until a URL has
        // been loaded.
        waitFor(() -> shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl() != null);
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=620000000006",
                shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());
        ((QuanTwoOneWebActivity.TbOrderJavaScriptInterface) shadowOf((WebView) web.getChildAt(0))
                .getJavascriptInterface("invokeAndroids")).couponOk();

        // A new history screen is opened so that the list is fetched again and includes the new
        // record.
        main.clickToJump(new JumpModel(), 12);
        ScanHistoryNewActivity again = next(ScanHistoryNewActivity.class);
        waitFor(() -> find(again, "麦饭石不粘锅炒锅") != null);
        // The expected header uses the same dash-wrapped pattern formatted from the current clock,
        // so the check holds on whatever day the test runs.
        assertEquals(new SimpleDateFormat("-yyyy-MM-dd-").format(new Date()), groupName(again, "麦饭石不粘锅炒锅"));
        assertEquals("-2024-05-21-", groupName(again, "家用陶瓷碗碟套装"));
    }

    /** the sticky header's date over the row of that title */
    private static String groupName(ScanHistoryNewActivity history, String title) throws Exception {
        // Returns the header text for the row showing the given title. It climbs from the matched
        // view to the list's direct child, then takes that child's adapter position. It reads the
        // private listener field of the first item decoration and builds the group view for that
        // position.
        LRecyclerView list = history.findViewById(R.id.recyclerView);
        View row = find(history, title);
        // The matched view may be nested inside the row, and only a direct child of the list has
        // an adapter position.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        Field listener = list.getItemDecorationAt(0).getClass().getDeclaredField("listener");
        listener.setAccessible(true);
        PowerGroupListener groups = (PowerGroupListener) listener.get(list.getItemDecorationAt(0));
        int position = list.getChildAdapterPosition(row);
        // A null group view would mean the decoration has no header for this position.
        assertNotNull(groups.getGroupView(position));
        return ((TextView) groups.getGroupView(position).findViewById(R.id.scanDate)).getText().toString();
    }
}
