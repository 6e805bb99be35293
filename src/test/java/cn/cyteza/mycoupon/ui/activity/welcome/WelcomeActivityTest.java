package cn.cyteza.mycoupon.ui.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void showsItsLayoutAndFinishes() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(activity.isFinishing());
    }
}
