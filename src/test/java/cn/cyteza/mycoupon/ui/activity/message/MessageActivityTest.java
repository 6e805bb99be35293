/*
 * Logs in through TestLogin with a phone number, opens MessageActivity, and checks that the
 * server's two messages reach the list with the first row's title.
 */
package cn.cyteza.mycoupon.ui.activity.message;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.TestLogin;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void listsTheUsersMessagesFromTheServer() throws Exception {
        TestLogin.login("13800000001");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestLogin.await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(2, list.getAdapter().getItemCount());
        // measure(0, 0) passes unspecified specs. The explicit 480 by 800 layout then creates the
        // rows, so getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView title = list.getChildAt(0).findViewById(R.id.title);
        assertEquals("返现到账", title.getText().toString());
    }
}
