package cn.cyteza.mycoupon.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.login.bind_phone.BindPhoneActivity;
import cn.cyteza.mycoupon.ui.activity.login.fast_login.FastLoginActivity;
import cn.cyteza.mycoupon.ui.activity.login.phone_login.PhoneLoginActivity;
import cn.cyteza.mycoupon.ui.api.ApiService;
import cn.cyteza.mycoupon.ui.utils.IntentTools;
import cn.cyteza.mycoupon.ui.utils.ThirdLoginUtils;
import cn.cyteza.mycoupon.ui.utils.Tools;
import com.xcheng.retrofit.RetrofitFactory;
import server.MockServer;

/**
 * The login jobs against stubs/server: the login page, phone login with the SMS code, binding a
 * phone after a third-party login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** runs what the clicks posted (ButterKnife re-enables clicks from the main looper) */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLoginPageOpensPhoneLoginAndClosesOnLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentTools.startIntentFastLoginActivity(host);
        FastLoginActivity page = Robolectric.buildActivity(FastLoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        page.findViewById(R.id.phoneLogin).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        page.findViewById(R.id.wechatLogin).performClick();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        org.greenrobot.eventbus.EventBus.getDefault().post(new cn.cyteza.mycoupon.ui.bean.LoginStatuBean(true));
        assertTrue(page.isFinishing());
    }

    @Test
    public void phoneLoginWithTheSentCodeSavesTheToken() throws Exception {
        MockServer server = MockServer.start();
        PhoneLoginActivity page = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        assertFalse(page.findViewById(R.id.login).isEnabled());
        ((EditText) page.findViewById(R.id.codeEdit)).setText("123456");
        assertFalse(page.findViewById(R.id.login).isEnabled());

        String code = sendCode(server, page, "13900002001");
        ((EditText) page.findViewById(R.id.codeEdit)).setText(code);
        ((CheckBox) page.findViewById(R.id.agreement)).setChecked(true);
        page.findViewById(R.id.login).performClick();
        waitFor(page::isFinishing);

        assertEquals("13900002001", Tools.getLoginResult().getTelephone());
        // the free-VIP check ran and the token is accepted on later calls
        assertEquals(1, Tools.getLoginResult().getIs_vip());
        assertEquals(1, RetrofitFactory.create(ApiService.class).getUserInfo("2", Tools.getToken()).execute().getUserinfo().getIs_vip());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        MockServer server = MockServer.start();
        PhoneLoginActivity page = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        String code = sendCode(server, page, "13900002002");
        ((EditText) page.findViewById(R.id.codeEdit)).setText(code.equals("000000") ? "111111" : "000000");
        ((CheckBox) page.findViewById(R.id.agreement)).setChecked(true);
        page.findViewById(R.id.login).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(Tools.getLoginResult());
        assertFalse(page.isFinishing());
    }

    @Test
    public void withoutTheAgreementNothingIsSent() throws Exception {
        MockServer server = MockServer.start();
        PhoneLoginActivity page = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        String code = sendCode(server, page, "13900002004");
        ((EditText) page.findViewById(R.id.codeEdit)).setText(code);
        page.findViewById(R.id.login).performClick();

        assertEquals("请同意我鱼《用户协议》和《隐私协议》", ShadowToast.getTextOfLatestToast());
        // the code was not used up: it still logs in once agreed
        assertEquals(code, server.sentCode("13900002004"));
    }

    @Test
    public void anUnknownQQAccountBindsAPhoneThenLogsInDirectly() throws Exception {
        MockServer server = MockServer.start();
        Activity host = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        new ThirdLoginUtils(host).thirdLogin(2, "QQ-OPENID-NEW", "https://img.example/qq.png", "QQ用户");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), started.getComponent().getClassName());
        assertNull(Tools.getLoginResult());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started).setup().get();
        String code = sendCode(server, bind, "13900002003");
        ((EditText) bind.findViewById(R.id.codeEdit)).setText(code);
        bind.findViewById(R.id.bind).performClick();
        waitFor(bind::isFinishing);
        assertEquals("13900002003", Tools.getLoginResult().getTelephone());

        Tools.logout();
        new ThirdLoginUtils(host).thirdLogin(2, "QQ-OPENID-NEW", "https://img.example/qq.png", "QQ用户");
        waitFor(() -> Tools.getLoginResult() != null);
        assertEquals("13900002003", Tools.getLoginResult().getTelephone());
    }

    private static String sendCode(MockServer server, Activity page, String phone) throws InterruptedException {
        ((EditText) page.findViewById(R.id.phoneNumberEdit)).setText(phone);
        page.findViewById(R.id.getCode).performClick();
        waitFor(() -> !page.findViewById(R.id.getCode).isEnabled());
        return server.sentCode(phone);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
