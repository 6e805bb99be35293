/*
 * Drives the account screens end to end against MockServer. It clicks views, types into EditTexts
 * by id, follows each started activity with ListsSupport.next, and waits on toasts, finishing or
 * view text with MineTesting.await. The sign-up test reads the code the server sent to the phone,
 * tries a different code first, then logs out from settings and logs in with a wrong and then the
 * right password. The reset test starts RegistActivity with a page URL and checks the web screen
 * is started after login. The last test checks the refusal toasts of the three third-party
 * buttons.
 */
package cn.cyteza.youquan.ui;

import static cn.cyteza.youquan.ListsSupport.next;
import static cn.cyteza.youquan.ui.MineTesting.await;
import static cn.cyteza.youquan.ui.MineTesting.mineTab;
import static cn.cyteza.youquan.ui.MineTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.utils.SPUtil;
import cn.cyteza.youquan.view.ViewHelper;
import server.MockServer;

/**
 * Accounts from the 我的 tab: a new user signs up with the phone code (a wrong code is refused as
 * the server says), the tab shows the user, settings log out, and the password logs in again; a
 * forgotten password is reset with a code.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The expected display name 有券用户5678 carries this number's last four digits.
     */
    private static final String PHONE = "13912345678";

    @Test
    public void signsUpWithACodeLogsOutAndLogsInWithThePassword() throws Exception {
        MockServer server = MockServer.start();
        ActivityController<MainActivity> hub = mineTab();
        Activity main = hub.get();
        assertEquals("立即登录", text(main, R.id.username));

        // While logged out, the avatar opens RegistActivity, whose regist button finishes it and
        // opens LoginActivity, so here LoginActivity is the sign-up form.
        main.findViewById(R.id.avatar).performClick();
        Activity login = next(RegistActivity.class);
        login.findViewById(R.id.regist).performClick();
        assertTrue(login.isFinishing());
        Activity signUp = next(LoginActivity.class);

        type(signUp, R.id.edit_phone, PHONE);
        signUp.findViewById(R.id.next_btn).performClick();
        // style02 becoming visible marks that the server accepted the phone and the code step is
        // shown.
        await(() -> signUp.findViewById(R.id.style02).getVisibility() == View.VISIBLE);
        String code = server.sentCode(PHONE);
        assertNotNull(code);

        // Picks a six-digit code certain to differ from the sent one: 000000, or 111111 if the
        // server happened to send 000000.
        type(signUp, R.id.edit_verid, code.equals("000000") ? "111111" : "000000");
        type(signUp, R.id.edit_passwords, "secret1");
        signUp.findViewById(R.id.login).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code must leave no login saved.
        assertNull(SPUtil.getLoginInfo());

        type(signUp, R.id.edit_verid, code);
        signUp.findViewById(R.id.login).performClick();
        await(signUp::isFinishing);
        assertTrue(signUp.isFinishing());
        String userId = SPUtil.getLoginInfo().getUserId();

        // Pausing and resuming the hub lets the 我的 tab refresh its header before the new user's
        // name is awaited.
        hub.pause().resume();
        await(() -> text(main, R.id.username).equals("有券用户5678"));
        assertEquals("有券用户5678", text(main, R.id.username));

        main.findViewById(R.id.setting).performClick();
        Activity settings = next(NumSetActivity.class);
        assertEquals("退出登录", text(settings, R.id.btninfo));
        // Logging out clears the saved login and starts RegistActivity, which the next line picks
        // up.
        settings.findViewById(R.id.btninfo).performClick();
        assertNull(SPUtil.getLoginInfo());
        Activity again = next(RegistActivity.class);
        hub.pause().resume();
        assertEquals("立即登录", text(main, R.id.username));

        type(again, R.id.edit_phone, PHONE);
        type(again, R.id.edit_password, "secret2");
        again.findViewById(R.id.login).performClick();
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the login screen open.
        assertFalse(again.isFinishing());
        type(again, R.id.edit_password, "secret1");
        again.findViewById(R.id.login).performClick();
        await(again::isFinishing);
        // Logging in with the password must give back the user id created at sign-up.
        assertEquals(userId, SPUtil.getLoginInfo().getUserId());
        hub.pause().resume();
        await(() -> text(main, R.id.username).equals("有券用户5678"));
        assertEquals("有券用户5678", text(main, R.id.username));
    }

    @Test
    public void resetsAForgottenPasswordWithACode() throws Exception {
        MockServer server = MockServer.start();
        // opened on the way to a page, which it opens once the user has logged in and it closes
        Intent toPage = new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class)
                .putExtra(ViewHelper.STRTYPE, "https://app.shop.example/h5/invite").putExtra(ViewHelper.IDTYPE, 1);
        // The STRTYPE URL and IDTYPE 1 make this login screen one opened on the way to a page.
        ActivityController<RegistActivity> controller = Robolectric.buildActivity(RegistActivity.class, toPage).setup();
        Activity login = controller.get();
        login.findViewById(R.id.forgetpw).performClick();
        Activity reset = next(ResetPasswordActivity.class);

        type(reset, R.id.edit_phone, "13800138000");
        reset.findViewById(R.id.next_btn).performClick();
        await(() -> reset.findViewById(R.id.style02).getVisibility() == View.VISIBLE);
        type(reset, R.id.edit_verid, server.sentCode("13800138000"));
        type(reset, R.id.edit_passwords, "newpass1");
        reset.findViewById(R.id.login).performClick();
        await(reset::isFinishing);
        // The reset screen finishes only after the server accepts the code and the new password.
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());

        // the login screen takes the phone back and logs in with the new password only
        type(login, R.id.edit_phone, "13800138000");
        // 123456 is the password ListsSupport.login uses for this phone, and after the reset it
        // must be refused.
        type(login, R.id.edit_password, "123456");
        login.findViewById(R.id.login).performClick();
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edit_password, "newpass1");
        login.findViewById(R.id.login).performClick();
        await(login::isFinishing);
        assertEquals("1", SPUtil.getLoginInfo().getUserId());
        // The FLWebActivity intent is checked only after the login screen is paused, stopped and
        // destroyed, and it must carry the same URL in STRTYPE.
        controller.pause().stop().destroy();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FLWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://app.shop.example/h5/invite", page.getStringExtra(ViewHelper.STRTYPE));
    }

    @Test
    public void thirdPartyLoginsAnswerAsAPhoneWithoutTheirApps() throws Exception {
        MockServer.start();
        Activity login = MineTesting.open(RegistActivity.class);
        // Buttons and answers pair by index, so each tap is checked against the toast at the same
        // position.
        int[] buttons = {R.id.qq_btn, R.id.weixin_btn, R.id.sina_btn};
        String[] answers = {"您的设备未安装QQ客户端", "您还没有安装微信客户端", "您还没有安装微博客户端"};
        for (int i = 0; i < buttons.length; i++) {
            login.findViewById(buttons[i]).performClick();
            assertEquals(answers[i], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(login.isFinishing());
        // None of the buttons may finish the screen or save a login.
        assertNull(SPUtil.getLoginInfo());
    }

    /**
     * setText replaces the field's content, so typing again overwrites earlier input.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
