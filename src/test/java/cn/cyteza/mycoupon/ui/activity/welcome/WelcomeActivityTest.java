/*
 * Builds WelcomeActivity with Robolectric twice. It checks that the activity sets one content view
 * and finishes itself, and that the activity it starts is MainActivity with the clear-top flag.
 */
package cn.cyteza.mycoupon.ui.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cyteza.mycoupon.ui.activity.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void showsItsLayoutAndFinishes() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The content frame must hold exactly one child, the layout the activity set.
        assertEquals(1, content.getChildCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensTheMainScreenThroughARouter() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Read from the application's shadow, where the launch is recorded.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A bitwise test, so the check passes whatever other flags are set beside
        // FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
