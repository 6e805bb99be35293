package cn.cyteza.youquan.ui;

import static cn.cyteza.youquan.ui.MineTesting.await;
import static cn.cyteza.youquan.ui.MineTesting.mineTab;
import static cn.cyteza.youquan.ui.MineTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ui.coupon.MyQuanNewActivity;
import cn.cyteza.youquan.ui.mine.CourseActivity;
import cn.cyteza.youquan.ui.mine.MineCollectActivity;
import cn.cyteza.youquan.ui.mine.SignInActivity;
import cn.cyteza.youquan.utils.SPUtil;
import server.MockServer;

/**
 * The 我的 tab of a signed-in user: the header and the coupon count from the server, the gender
 * switch, and its menu entries.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void showsTheUserSwitchesGenderAndOpensItsEntries() throws Exception {
        MockServer.start();
        MineTesting.signInSeededUser();
        Activity main = mineTab().get();
        await(() -> text(main, R.id.username).equals("有券用户8000"));
        assertEquals("有券用户8000", text(main, R.id.username));
        assertEquals("120", text(main, R.id.couponNum));
        // the seeded user's coupons in "yq_lists" that have not ended
        assertEquals("4", text(main, R.id.couponTip));
        assertEquals(View.VISIBLE, main.findViewById(R.id.couponTip).getVisibility());

        // the seeded user is a woman: the switch makes her a man, on the server and in the login
        View sex = main.findViewById(R.id.sex);
        assertTrue(sex.isActivated());
        sex.performClick();
        await(() -> !sex.isActivated());
        assertFalse(sex.isActivated());
        assertEquals(1, SPUtil.getLoginInfo().getGender());

        int[] entries = {R.id.firstItem, R.id.thirdItem, R.id.fourItem, R.id.signBg, R.id.logBackBg,
                R.id.courseBg, R.id.mineCouponLinear, R.id.setting, R.id.avatar, R.id.marketBg};
        Class<?>[] screens = {MyQuanNewActivity.class, MineCollectActivity.class, ScanHistoryNewActivity.class,
                SignInActivity.class, FeedbackActivity.class, CourseActivity.class, QuandouDetailAcitity.class,
                NumSetActivity.class, SelfActivity.class, FLWebActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
        }
    }
}
