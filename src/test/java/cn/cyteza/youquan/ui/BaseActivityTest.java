/*
 * Checks that finishing a screen starts MainActivity when no hub is alive, and starts nothing once
 * a hub has been built.
 */
package cn.cyteza.youquan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cyteza.youquan.ui.main.MainActivity;
import server.MockServer;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void closingAScreenBringsTheHubBackOnlyWhenNoneIsAlive() {
        MockServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // With no MainActivity built, finishing AboutActivity queues an intent for the hub.
        Robolectric.buildActivity(AboutActivity.class).setup().get().finish();
        Intent hub = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), hub.getComponent().getClassName());

        // Building the hub from that intent makes one alive, so the second finish queues nothing
        // and getNextStartedActivity returns null.
        Robolectric.buildActivity(MainActivity.class, hub).setup();
        Robolectric.buildActivity(AboutActivity.class).setup().get().finish();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
