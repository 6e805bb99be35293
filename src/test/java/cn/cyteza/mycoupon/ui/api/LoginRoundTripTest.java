/*
 * Runs a phone login against MockServer through ApiService. First it sends a code asynchronously
 * and waits on the main looper for the reply. It then reads the issued code from the server and
 * shows that a different code is refused without storing a login. Finally it logs in with the real
 * code, caches the result, and checks that Tools reports its token and phone and that the user
 * info call accepts that token.
 */
package cn.cyteza.mycoupon.ui.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.haohaohu.cachemanage.CacheUtil;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.bean.http.UserInforesultBean;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.utils.http.HttpCallback;
import server.MockServer;

/**
 * Phone login against stubs/server, through ApiService and RetrofitFactory as APPApplication sets them up.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRoundTripTest {
    private static final String PHONE = "13900001234";

    @Test
    public void sendCodeThenLoginSavesTheIssuedToken() throws Exception {
        MockServer server = MockServer.start();
        ApiService api = RetrofitFactory.create(ApiService.class);

        // enqueue: the answer arrives on the main thread
        AtomicReference<String> sent = new AtomicReference<>();
        // enqueue delivers to the callback on the main thread, so the loop below must idle the
        // looper. An error also sets the value, so the loop ends and the assertion shows the
        // message.
        api.sendCode(PHONE).enqueue(new HttpCallback<String>() {
            @Override
            public void onError(Call<String> call, HttpError e) {
                sent.set("error " + e.getMessage());
            }

            @Override
            public void onSuccess(Call<String> call, String s) {
                sent.set(s);
            }
        });
        // Waits at most 100 × 20 = 2000 ms of sleep, and stops as soon as either callback has run.
        for (int i = 0; i < 100 && sent.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("验证码已发送", sent.get());
        String code = server.sentCode(PHONE);
        assertNotNull(code);

        // The wrong code is sure to differ from the issued one: if the issued code is 000000,
        // 111111 is used instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        try {
            // execute throws HttpError when the server refuses, and the error carries the server's
            // message.
            api.login(PHONE, wrong, "1", Tools.getChannel(org.robolectric.RuntimeEnvironment.getApplication()), "").execute();
            fail("a wrong code was accepted");
        } catch (HttpError e) {
            assertEquals("验证码错误", e.getMessage());
        }
        // A refused login must leave no login result behind.
        assertNull(Tools.getLoginResult());

        LoginResultBean login = api.login(PHONE, code, "1", "official", "").execute();
        // Caching the result under this key is what makes Tools.getToken and Tools.getLoginResult
        // return it.
        CacheUtil.put("CACHE_USER_LOGIN_RESULT", login);
        assertEquals(login.getToken(), Tools.getToken());
        assertEquals(PHONE, Tools.getLoginResult().getTelephone());

        UserInforesultBean user = api.getUserInfo("2", Tools.getToken()).execute();
        assertEquals(PHONE, user.getUserinfo().getTelephone());
    }
}
