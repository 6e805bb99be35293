/*
 * Checks the update flow against the mock server: the update dialog shows the server's newer
 * version, and tapping update leads to an install intent for the downloaded apk.
 */
package cn.cyteza.mycoupon.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.TestLogin;
import cn.cyteza.mycoupon.ui.activity.demo.DemoActivity;
import server.MockServer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateUtilsTest {

    @Test
    public void aNewVersionIsOfferedAndDownloadedFromTheServer() throws Exception {
        MockServer.start();
        Activity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
        new AppUpdateUtils(activity).checkUpdate();
        View decor = activity.getWindow().getDecorView();
        // The dialog's view appears only after the version check answers, so TestLogin.await polls
        // for it.
        TestLogin.await(() -> decor.findViewById(R.id.newVersion) != null);
        assertEquals("发现新版本 V1.0.1", ((TextView) decor.findViewById(R.id.newVersion)).getText().toString());

        decor.findViewById(R.id.update).performClick();
        Intent[] installer = new Intent[1];
        // The intent is stored while the condition runs, because getNextStartedActivity removes it
        // from the queue.
        TestLogin.await(() -> (installer[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertEquals("woyu.apk", installer[0].getData().getLastPathSegment());
    }
}
