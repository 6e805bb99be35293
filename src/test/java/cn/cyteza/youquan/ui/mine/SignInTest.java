/*
 * Two tests of the sign-in screen against the mock server. The first signs in the seeded user from
 * the 我的 tab, checks the day-1 sign-in bonus, and makes one draw on the six-prize turntable. It
 * then checks the score, the pan's final angle, the award record and the score list. The second
 * registers a new user through LoginLogic and stores it with GlobalData.initUserData. It checks
 * that a draw is refused for lack of score and that opening the page again the same day adds
 * nothing and shows no toast.
 */
package cn.cyteza.youquan.ui.mine;

import static cn.cyteza.youquan.ui.MineTesting.await;
import static cn.cyteza.youquan.ui.MineTesting.mineTab;
import static cn.cyteza.youquan.ListsSupport.next;
import static cn.cyteza.youquan.ui.MineTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.model.RegisterModel;
import cn.cyteza.youquan.model.logic.LoginLogic;
import cn.cyteza.youquan.ui.MineTesting;
import cn.cyteza.youquan.ui.QuandouDetailAcitity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.view.turntable.RotatePan;
import server.MockServer;

/**
 * Sign-in from the 我的 tab: opening the page signs in for today, a draw on the turntable costs
 * score and pays the prize it stops on, and the score list and the award list record both.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void signsInDrawsAndRecords() throws Exception {
        MockServer.start();
        MineTesting.signInSeededUser();
        mineTab().get().findViewById(R.id.signBg).performClick();
        Activity sign = next(SignInActivity.class);
        // the seeded user last signed long ago: the run starts over at day 1, worth 5 on top of 120
        await(() -> text(sign, R.id.couponNum).equals("125"));
        // 125 is the seeded 120 plus the 5 given for day 1 of a new run.
        assertEquals("125", text(sign, R.id.couponNum));
        assertEquals("已连续签到1天", text(sign, R.id.signNum));
        assertEquals("签到成功，圈豆+5", ShadowToast.getTextOfLatestToast());
        assertTrue(sign.findViewById(R.id.day1).isActivated());
        assertFalse(sign.findViewById(R.id.day2).isActivated());
        RotatePan pan = sign.findViewById(R.id.turntableCircleBg);
        // The pan's six prizes come from the server, so the draw waits until all are set.
        await(() -> pan.getPrizeCount() == 6);

        sign.findViewById(R.id.lotto).performClick();
        // a second tap before the answer comes draws nothing more
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap's request is already sent, so this second tap must be ignored while it is
        // pending.
        sign.findViewById(R.id.lotto).performClick();
        View result = sign.findViewById(R.id.lottoToast);
        await(() -> result.getVisibility() == View.VISIBLE);
        // The prize name is the dialog text with its leading "恭喜获得 " removed.
        String prize = ((TextView) sign.findViewById(R.id.lottoText)).getText().toString().replace("恭喜获得 ", "");
        // Only score prizes, whose names end in 圈豆, add to the score. Any other prize counts as 0.
        int won = prize.endsWith("圈豆") ? Integer.parseInt(prize.replace("圈豆", "")) : 0;
        // A draw costs 10. For example, a prize of "20圈豆" gives 125 - 10 + 20 = 135, and a prize
        // of no score gives 115.
        assertEquals(String.valueOf(125 - 10 + won), text(sign, R.id.couponNum));
        // the pan stopped with the prize under the pointer at the top
        int index = Arrays.asList("5圈豆", "谢谢参与", "20圈豆", "10圈豆", "50圈豆", "100圈豆").indexOf(prize);
        // Six slices of 60 degrees each, with slice i centred at (i + 0.5) * 60. The pan must turn
        // that centre to the top, so for "20圈豆" at index 2 the rotation is 360 - 150 = 210. Both
        // sides are taken mod 360 so that full turns are ignored.
        assertEquals((360 - (index + 0.5f) * 60) % 360, pan.getRotation() % 360, 0.01);

        sign.findViewById(R.id.awardRecord).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        CharSequence[] awards = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        // A single draw leaves exactly one award, whose text ends with the prize name.
        assertEquals(1, awards.length);
        assertTrue(awards[0].toString().endsWith(prize));

        sign.findViewById(R.id.couponNum).performClick();
        Activity scores = next(QuandouDetailAcitity.class);
        ListView list = scores.findViewById(R.id.listView);
        await(() -> list.getAdapter().getCount() > 0);
        // newest first: the prize (when it paid), the draw's cost, today's sign-in, then the seeded records
        int rows = list.getAdapter().getCount();
        // The newest rows are the prize (only if it paid), the cost and today's sign-in, followed
        // by two seeded records: 3 + 2 = 5 rows, or 4 with no paid prize.
        assertEquals(won > 0 ? 5 : 4, rows);
        // The index shifts by one when the prize row sits at the top.
        assertEquals("转盘抽奖", title(list, won > 0 ? 1 : 0));
        assertEquals("连续签到第1天", title(list, won > 0 ? 2 : 1));
    }

    /** a new user signs in once a day, and a draw needs the score it costs */
    @Test
    public void signsInOnceADayAndDrawsOnlyWithEnoughScore() throws Exception {
        MockServer server = MockServer.start();
        AtomicReference<ResultData> answer = new AtomicReference<>();
        // The code is sent first so that the server records one for this number, which register
        // then reads.
        LoginLogic.sendSecurityCode("13700001111", 0, answer::set, RuntimeEnvironment.getApplication());
        await(() -> answer.get() != null);
        answer.set(null);
        LoginLogic.register(1, 2, "13700001111", server.sentCode("13700001111"), "secret1", "13700001111",
                "13700001111", 5, answer::set, RuntimeEnvironment.getApplication());
        await(() -> answer.get() != null);
        // Storing the registration's content makes the new account the signed-in user for the
        // screens opened next.
        GlobalData.initUserData(RuntimeEnvironment.getApplication(),
                JsonUtil.toJavaModel(answer.get().getOriginalJsonStr(), RegisterModel.class).getContent());

        Activity first = MineTesting.open(SignInActivity.class);
        // A new user starts at 0, so signing in for day 1 leaves a score of 5, which is less than
        // the draw costs.
        await(() -> text(first, R.id.couponNum).equals("5"));
        assertEquals("已连续签到1天", text(first, R.id.signNum));
        RotatePan pan = first.findViewById(R.id.turntableCircleBg);
        await(() -> pan.getPrizeCount() == 6);
        first.findViewById(R.id.lotto).performClick();
        await(() -> "圈豆不足，签到可以得圈豆哦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("圈豆不足，签到可以得圈豆哦", ShadowToast.getTextOfLatestToast());
        // A refused draw must not start the pan or show the prize panel.
        assertFalse(pan.isRotating());
        assertEquals(View.GONE, first.findViewById(R.id.lottoToast).getVisibility());

        // Resetting the toasts lets the count below show that the second opening posts none.
        ShadowToast.reset();
        Activity again = MineTesting.open(SignInActivity.class);
        // The test waits until the sign-in count is bound, which shows the server has answered.
        await(() -> text(again, R.id.signNum).length() > 0);
        assertEquals("已连续签到1天", text(again, R.id.signNum));
        assertEquals("5", text(again, R.id.couponNum));
        // No toast means no second sign-in was made on the same day, and the score stays at 5.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * Builds the adapter's view for a position directly, so a row can be read even if it is not
     * laid out on screen, and returns its title text.
     */
    private static String title(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }
}
