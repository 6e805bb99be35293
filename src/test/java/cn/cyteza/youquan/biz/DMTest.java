/*
 * Runs DM's requests against MockServer under Robolectric. Each test starts the server, triggers a
 * request and polls with the local waitFor, which idles the main looper because answers are
 * delivered on the main thread. One test loads the share data into GlobalData.SHARE. The other
 * compares the customer/info result code before and after a login is saved through SPUtil.
 */
package cn.cyteza.youquan.biz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.BaseModel;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.SPUtil;
import cn.cyteza.youquan.view.DataHelper;
import server.MockServer;

/**
 * DM sends the older classes' requests to stubs/server (the base_url setting) and answers on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class DMTest {

    /**
     * Polls for at most 250 rounds of 20 ms looper idle plus 20 ms real sleep, and returns
     * silently on time-out, so the caller's next assertion is what reports a missing answer.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** the splash screen's share data: a relative path, parsed on the executor into GlobalData.SHARE */
    @Test
    public void shareDataComesFromTheServer() throws Exception {
        MockServer.start();
        // Clearing SHARE first makes the wait condition depend on this call's answer rather than
        // on a value left by an earlier test.
        GlobalData.SHARE = null;
        DataHelper.initShareData(RuntimeEnvironment.getApplication());
        waitFor(() -> GlobalData.SHARE != null);
        assertEquals("https://app.shop.example/h5/invite", GlobalData.SHARE.getShareUrl());
        assertEquals("有券：先领券再购物", GlobalData.SHARE.getShareTitle());
    }

    /** a request with an empty body and no context is still the signed-in user's */
    @Test
    public void requestsCarryTheSignedInUser() throws Exception {
        MockServer.start();
        // With no saved login the request gets 401, and after the seeded user's id and token are
        // saved the same call gets 200, so DM must read the saved login for each request.
        assertEquals(401, userInfoCode());
        SPUtil.saveLoginInfo(JsonUtil.toJavaModel("{\"userId\":\"1\",\"token\":\"yq-demo-token-1\"}", RegisterModel.Data.class));
        assertEquals(200, userInfoCode());
    }

    private static int userInfoCode() throws InterruptedException {
        // The callback stores the answer in the AtomicReference, and waitFor polls it from the
        // test thread.
        AtomicReference<ResultData> answer = new AtomicReference<>();
        DM.process("https://api.deals-app.example/customer/info", answer::set, null);
        waitFor(() -> answer.get() != null);
        // The raw JSON is parsed as BaseModel only to read its code.
        return JsonUtil.toJavaModel(answer.get().getOriginalJsonStr(), BaseModel.class).getCode();
    }
}
