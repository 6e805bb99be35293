/*
 * Drives the login screens in Robolectric and checks toasts, started intents, whether pages
 * finish, and the login that Tools saves. Every test except the first starts MockServer. sendCode
 * types a phone number, taps the code button and reads back the code the server recorded, so a
 * test can log in or bind with that code. waitFor spins real time and the main looper until an
 * asynchronous answer arrives. The WeChat test swaps the HTTP client behind RetrofitFactory for
 * one that answers WeChat's API host locally. It builds callback intents with fromWeChat, and
 * onShare and onPay collect the bus events into events.
 */
package cn.cyteza.mycoupon.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.login.bind_phone.BindPhoneActivity;
import cn.cyteza.mycoupon.ui.activity.login.fast_login.FastLoginActivity;
import cn.cyteza.mycoupon.ui.activity.login.phone_login.PhoneLoginActivity;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.ThirdLoginUtils;
import cn.cyteza.mycoupon.ui.utils.Tools;
import cn.cyteza.mycoupon.ui.wxapi.WXEntryActivity;
import cn.cyteza.mycoupon.ui.wxapi.WXPayEntryActivity;
import com.android.openlib.pay.PayResultBean;
import com.android.openlib.wechat.WXShareResultBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.xcheng.retrofit.RetrofitFactory;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import server.MockServer;

/**
 * The login jobs against stubs/server: the login page, phone login with the SMS code, binding a
 * phone after a third-party login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** what WeChat's answers posted */
    private final List<Object> events = new CopyOnWriteArrayList<>();

    /** runs what the clicks posted (ButterKnife re-enables clicks from the main looper) */
    @After
    public void idle() {
        // idle() runs only the tasks already due at the looper's current time, so anything posted
        // with a delay stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLoginPageOpensPhoneLoginAndClosesOnLogin() {
        // The plain Activity is only a context for IntentTools. The intent it started is read from
        // its shadow and used to build the real FastLoginActivity, so the page gets the extras
        // IntentTools set.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentTools.startIntentFastLoginActivity(host);
        FastLoginActivity page = Robolectric.buildActivity(FastLoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        page.findViewById(R.id.phoneLogin).performClick();
        // The started intent is read from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        page.findViewById(R.id.wechatLogin).performClick();
        // No WeChat client is installed in the test environment, and the button shows this toast.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Posting a LoginStatuBean(true) on the default bus is enough to make the page finish,
        // with no server involved.
        org.greenrobot.eventbus.EventBus.getDefault().post(new cn.cyteza.mycoupon.ui.bean.LoginStatuBean(true));
        assertTrue(page.isFinishing());
    }

    @Test
    public void phoneLoginWithTheSentCodeSavesTheToken() throws Exception {
        MockServer server = MockServer.start();
        PhoneLoginActivity page = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        assertFalse(page.findViewById(R.id.login).isEnabled());
        ((EditText) page.findViewById(R.id.codeEdit)).setText("123456");
        // A code typed without any phone number still leaves the login button disabled.
        assertFalse(page.findViewById(R.id.login).isEnabled());

        // sendCode returns the code the server recorded for this number, so the code typed next is
        // the one the server expects.
        String code = sendCode(server, page, "13900002001");
        ((EditText) page.findViewById(R.id.codeEdit)).setText(code);
        ((CheckBox) page.findViewById(R.id.agreement)).setChecked(true);
        page.findViewById(R.id.login).performClick();
        // The login answer arrives asynchronously, and the page finishing is the sign that the
        // login completed.
        waitFor(page::isFinishing);

        assertEquals("13900002001", Tools.getLoginResult().getTelephone());
        // the free-VIP check ran and the token is accepted on later calls
        assertEquals(1, Tools.getLoginResult().getIs_vip());
        // The call runs synchronously with execute() on the test thread, passing "2" as-is and the
        // token Tools saved.
        assertEquals(1, RetrofitFactory.create(ApiService.class).getUserInfo("2", Tools.getToken()).execute().getUserinfo().getIs_vip());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        MockServer server = MockServer.start();
        PhoneLoginActivity page = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // The code typed after sending always differs from the sent one: a sent "000000" gets
        // "111111", and any other code gets "000000".
        String code = sendCode(server, page, "13900002002");
        ((EditText) page.findViewById(R.id.codeEdit)).setText(code.equals("000000") ? "111111" : "000000");
        ((CheckBox) page.findViewById(R.id.agreement)).setChecked(true);
        page.findViewById(R.id.login).performClick();
        // The server's error text reaches the user as a toast, and waitFor keeps idling until it
        // is the latest toast.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // No login is saved and the page stays open.
        assertNull(Tools.getLoginResult());
        assertFalse(page.isFinishing());
    }

    @Test
    public void withoutTheAgreementNothingIsSent() throws Exception {
        MockServer server = MockServer.start();
        PhoneLoginActivity page = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        String code = sendCode(server, page, "13900002004");
        ((EditText) page.findViewById(R.id.codeEdit)).setText(code);
        // The agreement box is left unchecked, so the click is refused with a toast before any
        // request.
        page.findViewById(R.id.login).performClick();

        assertEquals("请同意我鱼《用户协议》和《隐私协议》", ShadowToast.getTextOfLatestToast());
        // the code was not used up: it still logs in once agreed
        assertEquals(code, server.sentCode("13900002004"));
    }

    @Test
    public void anUnknownQQAccountBindsAPhoneThenLogsInDirectly() throws Exception {
        MockServer server = MockServer.start();
        // FastLoginActivity only serves as a live Activity for ThirdLoginUtils. The server has not
        // yet seen open id QQ-OPENID-NEW for platform 2.
        Activity host = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        new ThirdLoginUtils(host).thirdLogin(2, "QQ-OPENID-NEW", "https://img.example/qq.png", "QQ用户");
        // thirdLogin answers asynchronously. peek waits without consuming the intent, so the get
        // below still returns it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), started.getComponent().getClassName());
        assertNull(Tools.getLoginResult());

        // The bind page is built from the started intent, so it receives the extras thirdLogin put
        // there.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started).setup().get();
        String code = sendCode(server, bind, "13900002003");
        ((EditText) bind.findViewById(R.id.codeEdit)).setText(code);
        bind.findViewById(R.id.bind).performClick();
        waitFor(bind::isFinishing);
        assertEquals("13900002003", Tools.getLoginResult().getTelephone());

        // After logout the same open id is sent again. Since the server now has a phone bound to
        // it, the login is saved directly with the phone bound above.
        Tools.logout();
        new ThirdLoginUtils(host).thirdLogin(2, "QQ-OPENID-NEW", "https://img.example/qq.png", "QQ用户");
        waitFor(() -> Tools.getLoginResult() != null);
        assertEquals("13900002003", Tools.getLoginResult().getTelephone());
    }

    @Test
    public void weChatsAnswersReachTheLoginTheShareAndThePayment() throws Exception {
        // The app's server is started, but this test counts only the requests made to WeChat's API
        // host.
        MockServer.start();
        // This must run before the entry pages make any request, because only requests made after
        // the swap pass through the new interceptor.
        List<String> asked = answerAsWeChatsServer();
        // Registering the test lets onShare and onPay collect what the entry pages post.
        EventBus.getDefault().register(this);

        // 授权: code 换 token, 取微信用户信息, 新账号去绑定手机号
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "WX-CODE";
        // The entry page handles the response during setup and finishes at once. The code exchange
        // and the user-info fetch continue after that.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, auth)).setup().get().isFinishing());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent bind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The bind page gets platform 1 and the open id taken from the token answer.
        assertEquals(1, bind.getIntExtra("fromPlatform", 0));
        assertEquals("WX-OPENID", bind.getStringExtra("openId"));
        // The first request to WeChat's host is the code exchange, and it carries the response's
        // code.
        assertTrue(asked.get(0).contains("code=WX-CODE"));

        // 微信拒绝过期的 code: 登录到此为止, 不再取用户信息, 也不问 app 的服务器
        auth.code = "STALE";
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, auth)).setup();
        waitFor(() -> "invalid code".equals(ShadowToast.getTextOfLatestToast()));
        // The sleep and the extra idle leave room for any further request to show up before the
        // count.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // There are three requests: the token exchange and the user-info fetch for WX-CODE, then
        // only the token exchange for STALE.
        assertEquals(3, asked.size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A share response with no fields set. Its entry page is expected to post a
        // WXShareResultBean.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, new SendMessageToWX.Resp())).setup();
        PayResp pay = new PayResp();
        // extData is JSON whose sn and payType come back in the PayResultBean as the trade id and
        // the pay type.
        pay.extData = "{\"sn\":\"LL1001\",\"payType\":\"lianlian\"}";
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, pay)).setup();
        // No wait comes before the checks, because both events are expected during the two setup()
        // calls, share first and pay second.
        EventBus.getDefault().unregister(this);
        assertTrue(events.get(0) instanceof WXShareResultBean);
        PayResultBean paid = (PayResultBean) events.get(1);
        assertTrue(paid.isPaySuccess());
        assertEquals("LL1001", paid.getTradId());
        assertEquals("lianlian", paid.getPayType());
    }

    /**
     * EventBus calls this for each WXShareResultBean posted while the test is registered.
     */
    @Subscribe
    public void onShare(WXShareResultBean bean) {
        events.add(bean);
    }

    /**
     * EventBus calls this for each PayResultBean posted while the test is registered.
     */
    @Subscribe
    public void onPay(PayResultBean bean) {
        events.add(bean);
    }

    /** the intent WeChat starts the entry page with: the answer's bundle and the marks the SDK checks */
    private static Intent fromWeChat(Class<?> page, BaseResp resp) {
        // toBundle writes the response's fields into the bundle, so the entry page can read the
        // same response back from the intent's extras.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The same content string, SDK version and package go into their own extras and are also
        // passed to the call whose result fills the checksum extra.
        String content = "weixin://sendresp";
        return new Intent(RuntimeEnvironment.getApplication(), page).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    /** WeChat's server is not reachable here: its two answers come from the app's HTTP client, the rest goes on */
    private static List<String> answerAsWeChatsServer() throws ReflectiveOperationException {
        // RetrofitFactory keeps its Retrofit in a private static field named retrofit. It is read
        // and replaced by reflection, with null as the target because the field is static.
        Field field = RetrofitFactory.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Retrofit retrofit = (Retrofit) field.get(null);
        List<String> asked = new CopyOnWriteArrayList<>();
        // OkHttp's newBuilder keeps the existing client's settings and interceptors and adds this
        // one after them.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            // Requests to any other host, such as the app's server, go through unchanged.
            if (!"api.weixin.qq.com".equals(chain.request().url().host())) {
                return chain.proceed(chain.request());
            }
            // Each intercepted URL is recorded in order, so the test can count and inspect them.
            asked.add(chain.request().url().toString());
            // The body is chosen by URL. Any URL with code=STALE gets the error JSON, a path
            // ending in access_token gets the token and open id, and anything else gets the user
            // profile, so the STALE exchange never reaches the profile branch.
            String body = chain.request().url().toString().contains("code=STALE")
                    ? "{\"errcode\":40163,\"errmsg\":\"invalid code\"}"
                    : chain.request().url().encodedPath().endsWith("access_token")
                    ? "{\"access_token\":\"WX-TOKEN\",\"openid\":\"WX-OPENID\"}"
                    : "{\"nickname\":\"微信用户\",\"headimgurl\":\"https://img.example/wx.png\"}";
            // Every answer is HTTP 200, so the error case differs from success only by the errcode
            // in the JSON.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
        }).build();
        // Retrofit's newBuilder keeps the base URL and converters, and only the client changes.
        field.set(null, retrofit.newBuilder().client(client).build());
        // The returned list keeps filling after this method returns, as requests pass the
        // interceptor.
        return asked;
    }

    /**
     * The page must have the phoneNumberEdit and getCode views. The code button becoming disabled
     * is taken as the sign that the request went out.
     */
    private static String sendCode(MockServer server, Activity page, String phone) throws InterruptedException {
        ((EditText) page.findViewById(R.id.phoneNumberEdit)).setText(phone);
        page.findViewById(R.id.getCode).performClick();
        waitFor(() -> !page.findViewById(R.id.getCode).isEnabled());
        return server.sentCode(phone);
    }

    /**
     * Checks the condition, then sleeps 20 ms of real time and runs due main-looper tasks, up to
     * 250 rounds or about 5 seconds. A condition already true returns without idling, and the
     * final assert fails the test when time runs out.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
