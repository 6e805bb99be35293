package cn.cyteza.mycoupon.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.haohaohu.cachemanage.CacheUtil;
import com.xcheng.retrofit.RetrofitFactory;

import java.util.function.BooleanSupplier;

import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import server.MockServer;

/**
 * Test helpers: a phone login against stubs/server saved as the app saves it, and waiting for
 * answers that arrive on the main looper.
 */
public final class TestLogin {

    public static LoginResultBean login(String phone) throws Exception {
        MockServer server = MockServer.start();
        ApiService api = RetrofitFactory.create(ApiService.class);
        api.sendCode(phone).execute();
        LoginResultBean login = api.login(phone, server.sentCode(phone), "1", "official", "").execute();
        CacheUtil.put("CACHE_USER_LOGIN_RESULT", login);
        return login;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
