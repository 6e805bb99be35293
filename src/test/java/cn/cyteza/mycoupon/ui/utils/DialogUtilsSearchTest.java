package cn.cyteza.mycoupon.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.search.SearchActivity;
import server.MockServer;

/**
 * The quick-search dialog for copied text (DialogUtils.search) against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsSearchTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        MockServer.start();
        // the home group of the route table, which APPApplication registers once ARouter$$Root$$app compiles
        LogisticsCenter.addRouteGroupDynamic("home", new ARouter$$Group$$home());
        // ARouter keeps the application it was first initialised with in a static; each test has
        // its own application
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void oneMatchShowsTheItem() {
        View dialog = showSearch("保温杯大容量 第2款");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.infoLayout).getVisibility());
        assertEquals("保温杯大容量 第2款", text(dialog, R.id.title));
        assertEquals("83.9", text(dialog, R.id.now_price));
        assertEquals("领取优惠", text(dialog, R.id.searchBtn));
    }

    @Test
    public void otherTextOpensTheSearchPage() {
        View dialog = showSearch("保温杯");
        assertEquals(View.GONE, dialog.findViewById(R.id.infoLayout).getVisibility());
        assertEquals("保温杯", text(dialog, R.id.content));
        dialog.findViewById(R.id.searchBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("保温杯", started.getStringExtra("searchValue"));
    }

    /** runs DialogUtils.search and answers the dialog it shows over the activity */
    private View showSearch(String text) {
        DialogUtils.search(activity, text);
        View decor = activity.getWindow().getDecorView();
        for (int i = 0; i < 250 && decor.findViewById(R.id.searchBtn) == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no dialog", decor.findViewById(R.id.searchBtn) != null);
        return decor;
    }

    private static String text(View dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
