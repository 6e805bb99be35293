/*
 * Builds NotificationActivity with a push type in ViewHelper.IDTYPE and a brand name in "des",
 * then reads what it started from Robolectric's queue of started intents. For hub types, the
 * queued intent is used to build MainActivity, and the test checks the selected tab and the
 * unhidden fragment. For screen types, the whole queue is drained and compared with the expected
 * class names in start order.
 */
package cn.cyteza.youquan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ui.brand.NewBrandActivity;
import cn.cyteza.youquan.ui.coupon.MyQuanNewActivity;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.ui.mine.SignInActivity;
import cn.cyteza.youquan.view.ViewHelper;
import cn.cyteza.youquan.view.fragment.HomeFragmentNew;
import cn.cyteza.youquan.view.fragment.MineFragment;
import server.MockServer;

/**
 * A push opens the hub on the tab its type names: type 7 the 我的 tab, the plain types the home tab;
 * the other types open their screen over the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void opensTheHubOnTheTabOfItsType() {
        MockServer.start();
        // Type 7 must select tabMine and show MineFragment, while type 0 below must select tabHome
        // and show HomeFragmentNew.
        MainActivity mine = hubFor(7);
        assertTrue(mine.findViewById(R.id.tabMine).isSelected());
        assertTrue(shown(mine) instanceof MineFragment);

        MainActivity home = hubFor(0);
        assertTrue(home.findViewById(R.id.tabHome).isSelected());
        assertTrue(shown(home) instanceof HomeFragmentNew);
    }

    @Test
    public void opensTheScreenOfItsType() {
        MockServer.start();
        MineTesting.signInSeededUser();
        // Types 2 and 6, and type 3 with a brand name, start the hub before their screen. Type 3
        // without a name starts only NewBrandActivity.
        assertEquals(names(MainActivity.class, SignInActivity.class), startedFor(2, null));
        assertEquals(names(MainActivity.class, SurpriseDetailActivity.class), startedFor(3, "b1"));
        assertEquals(names(NewBrandActivity.class), startedFor(3, null));
        assertEquals(names(MainActivity.class, MyQuanNewActivity.class), startedFor(6, null));
    }

    /** the screens a push of type (with its brand name) starts, in their order */
    private static List<String> startedFor(int type, String name) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class);
        push.putExtra(ViewHelper.IDTYPE, type);
        push.putExtra("des", name);
        Robolectric.buildActivity(NotificationActivity.class, push).setup();
        List<String> started = new ArrayList<>();
        // getNextStartedActivity hands back the most recent start first, so inserting each one at
        // index 0 restores start order, e.g. MainActivity then SignInActivity. Draining the queue
        // also leaves it empty for the next call.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, next.getComponent().getClassName());
        }
        return started;
    }

    private static List<String> names(Class<?>... screens) {
        List<String> names = new ArrayList<>();
        for (Class<?> screen : screens) {
            names.add(screen.getName());
        }
        return names;
    }

    private static MainActivity hubFor(int type) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class);
        push.putExtra(ViewHelper.IDTYPE, type);
        Robolectric.buildActivity(NotificationActivity.class, push).setup();
        // Only the most recent start is taken, and it must be the hub.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The hub is built from the forwarded intent, so any tab choice it carries reaches
        // MainActivity.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** the tab fragment that is not hidden */
    private static Fragment shown(MainActivity hub) {
        // Keeps the last fragment that is not hidden, and returns null if every fragment is
        // hidden.
        Fragment visible = null;
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                visible = f;
            }
        }
        return visible;
    }
}
