/*
 * Puts a text on the clipboard, opens MainActivity with its window focused, and checks the
 * quick-search dialog that appears, answered by MockServer. await polls until a searchBtn view
 * exists in the decor view and treats that button's parent as the dialog. A copied item title
 * shows the info layout with title and price. Other text shows just the text, with a button that
 * starts SearchActivity. Text in APPApplication.clipboardExcludeList opens no dialog.
 */
package cn.cyteza.mycoupon.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.cyteza.mycoupon.ui.APPApplication;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.search.SearchActivity;
import server.MockServer;

/**
 * Copied text on the main screen opens the quick-search dialog (DialogUtils.search) against
 * stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardSearchTest {
    /**
     * Holds the activity opened by openMainWithCopied for the rest of the test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        MockServer.start();
    }

    @Test
    public void copiedTitleShowsTheItem() {
        // The copied text matches an item title the server knows, so the dialog shows that item's
        // title, price and button label.
        View dialog = await(openMainWithCopied("保温杯大容量 第2款"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.infoLayout).getVisibility());
        assertEquals("保温杯大容量 第2款", text(dialog, R.id.title));
        assertEquals("83.9", text(dialog, R.id.now_price));
        assertEquals("领取优惠", text(dialog, R.id.searchBtn));
    }

    @Test
    public void otherCopiedTextOpensTheSearchPage() {
        View dialog = await(openMainWithCopied("保温杯"));
        assertEquals(View.GONE, dialog.findViewById(R.id.infoLayout).getVisibility());
        assertEquals("保温杯", text(dialog, R.id.content));
        dialog.findViewById(R.id.searchBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities may have been started before the search page, and their intents are
        // skipped. If SearchActivity is never found, started is null and the next line fails the
        // test.
        while (started != null && !SearchActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("保温杯", started.getStringExtra("searchValue"));
    }

    @Test
    public void textTheAppCopiedIsNotSearched() {
        // e.g. an order number copied from the order list
        APPApplication.clipboardExcludeList.add("2026121700001");
        // A single idle runs, with no wait for the server, because the excluded text is expected
        // never to open the dialog.
        View decor = openMainWithCopied("2026121700001");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(decor.findViewById(R.id.searchBtn));
    }

    /** copies the text, opens the main screen and gives its window the focus; answers its decor view */
    private View openMainWithCopied(String text) {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        // setup() runs the activity through create to resume, and the window focus change comes as
        // the last step.
        main = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        return main.getWindow().getDecorView();
    }

    /** waits for the server's answer and answers the dialog it opens */
    private static View await(View decor) {
        // real time for the server's answer, looper time for what the screens post with a delay
        for (int i = 0; i < 500 && decor.findViewById(R.id.searchBtn) == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Each round sleeps 20 ms of real time and advances the looper clock by 20 ms, so
            // delayed posts fire. The 500 rounds give about 10 seconds of each.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("no dialog", decor.findViewById(R.id.searchBtn) != null);
        // Only the button's direct parent is returned, so the tests' lookups search just that
        // container.
        return (View) decor.findViewById(R.id.searchBtn).getParent();
    }

    private static String text(View dialog, int id) {
        // A ClassCastException is thrown if the id is not a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
