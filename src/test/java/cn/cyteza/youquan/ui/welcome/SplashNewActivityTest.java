/*
 * Drives SplashNewActivity under Robolectric against MockServer and follows where it sends the
 * user. The first test launches the splash twice in one run: the first launch opens the guide, and
 * the second, in the same application, opens the hub. That hub is then built from the started
 * intent so its tabs and home fragment can be checked. The second test takes the network away and
 * expects the splash to hand over to the hub and close. Each new screen is reached through the
 * next helper, which polls the main looper because the splash starts its next screen only after
 * the server's answer comes back.
 */
package cn.cyteza.youquan.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ui.WelcomeActivity;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.view.fragment.HomeFragmentNew;
import server.MockServer;

/**
 * The older start: the summary from customer/user/dashboard, then the guide on a first run and the
 * hub with its four tabs on the runs after it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashNewActivityTest {

    @Test
    public void showsTheSummaryThenTheGuideOnAFirstRunAndTheHubAfter() throws Exception {
        MockServer.start();
        SplashNewActivity first = Robolectric.buildActivity(SplashNewActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // getNextStartedActivity stays null until the splash has its answer and starts the next
        // screen, so the call is polled through next rather than read once.
        Intent guide = next(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // a visitor is a new friend, offered the sum of the new-user coupons (20 + 30 + 50)
        assertEquals("Hi，新朋友", ((TextView) first.findViewById(R.id.hi)).getText().toString());
        // The unit label must be visible next to the amount, not only the amount text set.
        assertEquals(View.VISIBLE, first.findViewById(R.id.unit).getVisibility());
        assertEquals("100", ((TextView) first.findViewById(R.id.money)).getText().toString());
        assertEquals(WelcomeActivity.class.getName(), guide.getComponent().getClassName());
        // The splash finishes itself once it has started the guide.
        assertTrue(first.isFinishing());

        // The second launch in the same test is no longer a first run, so it starts the hub
        // instead of the guide.
        Robolectric.buildActivity(SplashNewActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent hub = next(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), hub.getComponent().getClassName());
        // Robolectric only records started intents, so the hub is built here from the recorded
        // intent.
        Activity main = Robolectric.buildActivity(MainActivity.class, hub).setup().get();
        String[] tabs = {"首页", "搜索", "购物车", "我的"};
        int[] ids = {R.id.tabHome, R.id.tabSearch, R.id.tabCar, R.id.tabMine};
        // tabs and ids are paired by index, so each label is checked against the view at the same
        // position.
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], ((TextView) main.findViewById(ids[i])).getText().toString());
        }
        assertTrue(main.findViewById(R.id.tabHome).isSelected());
        assertTrue(((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.mainContainer) instanceof HomeFragmentNew);
    }

    @Test
    public void withoutANetworkTheHubOpensAndTheSplashCloses() {
        MockServer.start();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, and the hub intent is already
        // recorded once setup returns, so it is read without polling.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashNewActivity splash = Robolectric.buildActivity(SplashNewActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** idles the main looper (answers arrive on their own threads) until supplier gives a value */
    static <T> T next(Supplier<T> supplier) throws InterruptedException {
        // Up to 500 rounds, each advancing the looper clock by 20 ms and sleeping 10 ms of real
        // time so the worker threads can deliver.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = supplier.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(10);
        }
        // Throwing makes the test fail here instead of returning null to the assertions.
        throw new AssertionError("nothing came");
    }
}
