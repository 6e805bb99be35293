package cn.cyteza.mycoupon.ui.coupon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.haohaohu.cachemanage.CacheUtil;
import com.xcheng.retrofit.RetrofitFactory;

import java.util.function.BooleanSupplier;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import server.MockServer;

/**
 * stubs/server for the coupon and order tests: logs in through the server's SMS flow and stores the
 * result the way PhoneLoginPresenter does; waits for answers delivered on the main thread.
 */
final class Server {
    static final String USER = "13800000001";
    static final String VIP_USER = "13800000002";

    static void login(String phone) throws Exception {
        MockServer server = MockServer.start();
        ApiService api = RetrofitFactory.create(ApiService.class);
        api.sendCode(phone).execute();
        LoginResultBean login = api.login(phone, server.sentCode(phone), "1", "official", "").execute();
        CacheUtil.put("CACHE_USER_LOGIN_RESULT", login);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
