/*
 * Drives a first launch from the splash screen through the guide, a sign-up that uses the code the
 * mock server recorded, and the three style screens (gender and age, occupation, liked goods),
 * then reads the saved style back from the server. Screens are taken in the order they were
 * started with next, and await polls until each asynchronous step has landed. The next screen is
 * picked up only after the one before it is finishing. State shared across the steps is the mock
 * server and the login info stored through SPUtil.
 */
package cn.cyteza.youquan.ui;

import static cn.cyteza.youquan.ListsSupport.next;
import static cn.cyteza.youquan.ui.MineTesting.await;
import static cn.cyteza.youquan.ui.MineTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.EditText;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.UserStyleModel;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.ui.welcome.SplashNewActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.SPUtil;
import server.MockServer;

/**
 * Onboarding from a first run: the guide's last page signs a visitor up, then gender and age, the
 * occupation and the liked goods are saved as the new account's style, and the hub is left.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * The number is typed into the sign-up form and also used to look up the verification code the
     * server recorded for it.
     */
    private static final String PHONE = "13700001234";

    @Test
    public void aFirstRunSignsUpThenSavesTheNewUsersStyle() throws Exception {
        // The server is started before the splash screen because the splash screen's start-up
        // requests go to it.
        MockServer server = MockServer.start();
        Robolectric.buildActivity(SplashNewActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // The splash screen starts its successor asynchronously, so the test waits until a start
        // is queued before next takes it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity guide = next(WelcomeActivity.class);
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // The guide is moved straight to index 2, its last page, without smooth scrolling so that
        // no animation has to run before the enter button is tapped.
        guide.findViewById(R.id.enter).performClick();
        // the sign-up screen over the hub
        Activity signUp = next(LoginActivity.class);
        // The guide starts the sign-up screen and the hub, with sign-up first, so they come off
        // the start queue in that order.
        Activity hub = next(MainActivity.class);

        ((EditText) signUp.findViewById(R.id.edit_phone)).setText(PHONE);
        signUp.findViewById(R.id.next_btn).performClick();
        // next_btn asks the server to send a code, and the code can be read only after the server
        // has recorded one for this number.
        await(() -> server.sentCode(PHONE) != null);
        ((EditText) signUp.findViewById(R.id.edit_verid)).setText(server.sentCode(PHONE));
        ((EditText) signUp.findViewById(R.id.edit_passwords)).setText("secret1");
        signUp.findViewById(R.id.login).performClick();
        // The sign-up screen finishing is the signal that registration and login went through.
        await(signUp::isFinishing);
        assertTrue(signUp.isFinishing());

        // the hub goes on with the new account's gender and age, none chosen yet
        Activity degree = next(MyDegreeActivity.class);
        // idle lets the degree screen bind the new account's style before its controls are
        // checked.
        idle();
        assertFalse(degree.findViewById(R.id.girl).isActivated());
        degree.findViewById(R.id.commit).performClick();
        // Commit with no gender chosen is refused with this toast.
        assertEquals("还没有选择性别哦~", ShadowToast.getTextOfLatestToast());
        degree.findViewById(R.id.boylayout).performClick();
        degree.findViewById(R.id.tx05).performClick();
        degree.findViewById(R.id.commit).performClick();
        await(degree::isFinishing);
        // Gender 1 is the value saved locally for the boylayout option picked above.
        assertEquals(1, SPUtil.getLoginInfo().getGender());

        Activity job = next(MyJobActivity.class);
        GridView jobs = job.findViewById(R.id.gridview);
        idle();
        // This selects the first occupation cell, which is index 0 in the style checked at the
        // end.
        jobs.getChildAt(0).performClick();
        job.findViewById(R.id.commit).performClick();
        await(job::isFinishing);

        Activity love = next(ShopingLoveActivity.class);
        GridView goods = love.findViewById(R.id.gridview);
        idle();
        // This selects the goods cell at index 2. The style read back must show status 1 there and
        // 0 at index 0.
        goods.getChildAt(2).performClick();
        love.findViewById(R.id.commit).performClick();
        await(love::isFinishing);
        // The last style screen hands control back by starting the hub.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // a start of the living hub (here, or from 跳过) brings it back instead of stacking a second one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, hub.getPackageManager()
                .getActivityInfo(hub.getComponentName(), 0).launchMode);

        // The style is fetched from the server, so these checks cover what was saved remotely and
        // not only the local login info.
        UserStyleModel.UserStyle style = style();
        assertEquals(1, style.getGender());
        // Age group 5 is the one chosen by tapping tx05.
        assertEquals(5, style.getAgeGroups());
        assertEquals(1, style.getOccupation().get(0).getStatus());
        assertEquals(0, style.getOccupation().get(1).getStatus());
        assertEquals(1, style.getShopping().get(2).getStatus());
        assertEquals(0, style.getShopping().get(0).getStatus());
    }

    /**
     * Asks the server for the signed-in user's style and hands the callback's ResultData over
     * through an AtomicReference. It polls until a value arrives, then parses the raw JSON into
     * UserStyleModel and returns its content.
     */
    private static UserStyleModel.UserStyle style() throws InterruptedException {
        AtomicReference<ResultData> answer = new AtomicReference<>();
        MineLogic.reqGetUserStyle(answer::set, RuntimeEnvironment.getApplication());
        await(() -> answer.get() != null);
        return JsonUtil.toJavaModel(answer.get().getOriginalJsonStr(), UserStyleModel.class).getContent();
    }
}
