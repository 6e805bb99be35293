package cn.cyteza.youquan.ui;

import static cn.cyteza.youquan.ListsSupport.next;
import static cn.cyteza.youquan.ui.MineTesting.await;
import static cn.cyteza.youquan.ui.MineTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.model.logic.MineLogic;
import cn.cyteza.youquan.model.mine.UserStyleModel;
import cn.cyteza.youquan.ui.main.MainActivity;
import cn.cyteza.youquan.utils.JsonUtil;
import cn.cyteza.youquan.utils.SPUtil;
import server.MockServer;

/**
 * Onboarding from the guide: gender and age, then the occupation, then the liked goods are saved
 * as the user's style, starting from what the server had.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void savesTheUsersStyleStepByStep() throws Exception {
        MockServer.start();
        MineTesting.signInSeededUser();
        // the hub stays behind the onboarding
        MineTesting.mineTab();
        Activity guide = MineTesting.open(WelcomeActivity.class);
        guide.findViewById(R.id.enter).performClick();
        Activity degree = next(MyDegreeActivity.class);
        // the seeded user is a woman of the third age group
        await(() -> degree.findViewById(R.id.girl).isActivated());
        assertTrue(degree.findViewById(R.id.girl).isActivated());
        assertFalse(degree.findViewById(R.id.boy).isActivated());

        degree.findViewById(R.id.boylayout).performClick();
        degree.findViewById(R.id.tx05).performClick();
        degree.findViewById(R.id.commit).performClick();
        await(degree::isFinishing);
        assertEquals(1, SPUtil.getLoginInfo().getGender());

        Activity job = next(MyJobActivity.class);
        GridView jobs = job.findViewById(R.id.gridview);
        idle();
        jobs.getChildAt(0).performClick();
        job.findViewById(R.id.commit).performClick();
        await(job::isFinishing);

        Activity love = next(ShopingLoveActivity.class);
        GridView goods = love.findViewById(R.id.gridview);
        idle();
        goods.getChildAt(2).performClick();
        love.findViewById(R.id.commit).performClick();
        await(love::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        UserStyleModel.UserStyle style = style();
        assertEquals(1, style.getGender());
        assertEquals(5, style.getAgeGroups());
        assertEquals(1, style.getOccupation().get(0).getStatus());
        assertEquals(0, style.getOccupation().get(1).getStatus());
        // the seeded liking (the first goods) stays, the third is added
        assertEquals(1, style.getShopping().get(0).getStatus());
        assertEquals(1, style.getShopping().get(2).getStatus());
        assertEquals(0, style.getShopping().get(1).getStatus());
    }

    private static UserStyleModel.UserStyle style() throws InterruptedException {
        AtomicReference<ResultData> answer = new AtomicReference<>();
        MineLogic.reqGetUserStyle(answer::set, RuntimeEnvironment.getApplication());
        await(() -> answer.get() != null);
        return JsonUtil.toJavaModel(answer.get().getOriginalJsonStr(), UserStyleModel.class).getContent();
    }
}
