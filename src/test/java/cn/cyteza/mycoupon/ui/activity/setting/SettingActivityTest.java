/*
 * Checks, with Robolectric, that tapping logout in the settings screen and then confirming clears
 * the stored login result and finishes the activity.
 */
package cn.cyteza.mycoupon.ui.activity.setting;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.TestLogin;
import cn.cyteza.mycoupon.ui.utils.Tools;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void confirmingLogoutLogsOutAndClosesTheSettings() throws Exception {
        TestLogin.login("13800000001");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.findViewById(R.id.logoutBtn).performClick();
        // Idling the main looper runs the work the logout click posted, so the confirm view with
        // id rightBtn can be found from the window's decor view.
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = activity.getWindow().getDecorView().findViewById(R.id.rightBtn);
        confirm.performClick();
        // Idles again so the confirm click's queued work runs before the assertions check that no
        // login result remains and that the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(Tools.getLoginResult());
        assertTrue(activity.isFinishing());
    }
}
