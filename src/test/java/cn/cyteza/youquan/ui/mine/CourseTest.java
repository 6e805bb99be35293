/*
 * Starts the mock server, opens help from the 我的 tab and switches to its third tab, then waits for
 * the server's questions to appear. It checks that the first answer is shown open, that another
 * answer stays hidden, and that tapping its question reveals it.
 */
package cn.cyteza.youquan.ui.mine;

import static cn.cyteza.youquan.ui.MineTesting.await;
import static cn.cyteza.youquan.ListsSupport.find;
import static cn.cyteza.youquan.ui.MineTesting.mineTab;
import static cn.cyteza.youquan.ListsSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.cyteza.mycoupon.ui.R;
import server.MockServer;

/**
 * Help from the 我的 tab: the third tab shows the server's FAQ with the first answer open; a tap
 * on a question opens its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    @Test
    public void showsTheServersFaq() throws Exception {
        MockServer.start();
        mineTab().get().findViewById(R.id.courseBg).performClick();
        Activity course = next(CourseActivity.class);
        // radioT selects the third tab, which holds the FAQ.
        course.findViewById(R.id.radioT).performClick();
        View page = course.findViewById(R.id.viewPager);
        // The FAQ arrives asynchronously, so the test waits for a question before checking
        // answers.
        await(() -> find(page, "怎样得到圈豆？") != null);

        assertNotNull(find(page, "圈豆有什么用？"));
        assertNotNull(find(page, "圈豆可以在券币商城兑换优惠券，也可以在签到页抽奖。"));
        // This answer belongs to the tapped question below and is hidden until that tap.
        assertNull(find(page, "每天签到即可得到圈豆，连续签到得到的更多。"));
        find(page, "怎样得到圈豆？").performClick();
        await(() -> find(page, "每天签到即可得到圈豆，连续签到得到的更多。") != null);
        assertNotNull(find(page, "每天签到即可得到圈豆，连续签到得到的更多。"));
    }
}
