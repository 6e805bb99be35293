/*
 * Opens FeedbackActivity from the 我的 tab as the seeded user. It taps the title-bar send text first
 * with an empty field and then with text, checking the toast and whether the screen finished each
 * time.
 */
package cn.cyteza.youquan.ui;

import static cn.cyteza.youquan.ListsSupport.next;
import static cn.cyteza.youquan.ui.MineTesting.await;
import static cn.cyteza.youquan.ui.MineTesting.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.cyteza.mycoupon.ui.R;
import server.MockServer;

/**
 * Feedback from the 我的 tab: an empty text is refused on the phone, a text is sent and thanked for.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendsTheFeedback() throws Exception {
        MockServer.start();
        MineTesting.signInSeededUser();
        // On the mine tab, logBackBg is the entry that opens the feedback screen.
        mineTab().get().findViewById(R.id.logBackBg).performClick();
        Activity feedback = next(FeedbackActivity.class);

        feedback.findViewById(R.id.title_right_tx).performClick();
        // The empty check answers at once with a toast, so no await is needed and the screen must
        // stay open.
        assertEquals("反馈内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.edit)).setText("希望多一些零食的券");
        feedback.findViewById(R.id.title_right_tx).performClick();
        // With text, the screen finishes only after the server answers, hence the await before the
        // thanks toast is read.
        await(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
