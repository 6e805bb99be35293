/*
 * Robolectric test of account deletion. After a phone login against the mock server, it requests a
 * code on the delete page, enters the code the server recorded, confirms, and waits until the
 * saved login is gone. It then checks that MainActivity was started and that the server now
 * refuses the old token.
 */
package cn.cyteza.mycoupon.ui.activity.del_account.del_result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.TestLogin;
import cn.cyteza.mycoupon.ui.activity.main.MainActivity;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.utils.Tools;
import server.MockServer;

@RunWith(RobolectricTestRunner.class)
public class DelResultActivityTest {
    private static final String PHONE = "13900007777";

    @Test
    public void deletingTheAccountLogsOutAndTheServerRefusesTheOldToken() throws Exception {
        String token = TestLogin.login(PHONE).getToken();
        DelResultActivity activity = Robolectric.buildActivity(DelResultActivity.class).setup().get();

        activity.findViewById(R.id.getCode).performClick();
        // The code request runs asynchronously; await idles the main looper until the server has
        // recorded a code for this phone.
        TestLogin.await(() -> MockServer.start().sentCode(PHONE) != null);
        ((EditText) activity.findViewById(R.id.codeEdit)).setText(MockServer.start().sentCode(PHONE));
        activity.findViewById(R.id.next).performClick();
        // Deletion clears the saved login result. await stops silently after its tries, so the
        // assertion below reports a timeout.
        TestLogin.await(() -> Tools.getLoginResult() == null);

        assertNull(Tools.getLoginResult());
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        try {
            // execute throws HttpError carrying the server's message when the token is no longer
            // valid.
            RetrofitFactory.create(ApiService.class).getUserInfo("2", token).execute();
            fail("the deleted user's token still works");
        } catch (HttpError e) {
            assertEquals("登录失效,请重新登录", e.getMessage());
        }
    }
}
