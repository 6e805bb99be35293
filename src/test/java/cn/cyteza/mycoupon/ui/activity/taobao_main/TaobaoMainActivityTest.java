/*
 * Runs the Taobao home against MockServer. The test starts it through IntentTools and builds the
 * recorded intent, then waits for three material tabs. It checks that a "女装" label appears in the
 * indicator and that the menu holds four entries. It then pages the first tab's list from 50 to 53
 * items. The class also provides two static helpers: showsText, a view-tree text search, and
 * await, the polling wait that TaobaoDetailActivityTest imports.
 */
package cn.cyteza.mycoupon.ui.activity.taobao_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.adapter.HomeListAdapter;
import cn.cyteza.mycoupon.ui.fragment.main_taobao.taobao_list.TaobaoListFragment;
import cn.cyteza.mycoupon.ui.utils.IntentTools;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.MockServer;

/**
 * The Taobao home against stubs/server: its menu, material tabs and the first tab's list, paged.
 */
@RunWith(RobolectricTestRunner.class)
public class TaobaoMainActivityTest {

    @Test
    public void showsTheServersTabsAndItemsAndPagesAList() throws Exception {
        MockServer.start();
        // the home menu's Taobao entry, the web bridge's toMakeMoney and push type 3 start it so
        IntentTools.startIntentTaobaoMainActivity();
        // The launch is recorded on the application's shadow, and that intent is reused to build
        // the activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaobaoMainActivity.class.getName(), intent.getComponent().getClassName());
        TaobaoMainActivity activity = Robolectric.buildActivity(TaobaoMainActivity.class, intent).setup().get();

        // The pager's adapter count reaches 3 only after the server's tabs have arrived.
        await(() -> activity.getViewPager().getAdapter().getCount() == 3);
        assertTrue(showsText(activity.getMagicIndicator(), "女装"));
        // The menu adapter must end up with exactly four entries.
        assertEquals(4, activity.getMenuAdapter().getItemCount());

        // the first tab: material 3756's first page (50 of its 53 items) came with the home
        TaobaoListFragment list = (TaobaoListFragment) activity.getViewPager().getAdapter().instantiateItem(activity.getViewPager(), 0);
        RecyclerView recyclerView = list.getView().findViewById(R.id.child_recycler_view);
        HomeListAdapter adapter = (HomeListAdapter) recyclerView.getAdapter();
        // Waits until the first page has been delivered to the list's adapter.
        await(() -> adapter.getData().size() == 50);

        // scrolling to the end asks for page 2, which holds the last 3 and ends the list
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        await(() -> adapter.getData().size() == 53);
        // End is the load-more state for a list with no further pages, so no page 3 is requested.
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    /**
     * Searches depth-first and returns true at the first TextView whose text equals the given one
     * exactly. A view that is neither a TextView nor a ViewGroup yields false, and text must not
     * be null because equals is called on it.
     */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks the condition before each sleep, so a condition that is already true returns at once.
     * Otherwise it sleeps 20 ms and idles the main looper, which runs callbacks such as network
     * results posted there, for at most 250 rounds, or 250 × 20 = 5000 ms of sleep. If the
     * condition is still false, it fails with "timed out".
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
