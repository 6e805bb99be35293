/*
 * Opens the offline-coupon screen with a store id and checks that it selects that store's page and
 * loads its three coupons. It then recreates the activity and checks that the restored page loads
 * the same coupons.
 */
package cn.cyteza.mycoupon.ui.coupon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.offline_coupon.OfflineCouponActivity;
import cn.cyteza.mycoupon.ui.adapter.FragmentPagerAdapter;
import cn.cyteza.mycoupon.ui.fragment.offline_coupon.OfflineCouponFragment;
import server.MockServer;

@RunWith(RobolectricTestRunner.class)
public class OfflineCouponActivityTest {

    @Test
    public void opensOnTheGivenStore() throws Exception {
        MockServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineCouponActivity.class).putExtra("id", 2);
        ActivityController<OfflineCouponActivity> controller = Robolectric.buildActivity(OfflineCouponActivity.class, intent).setup();
        OfflineCouponActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        Server.waitFor(() -> pager.getAdapter() != null);
        // Store id 2 is expected at pager position 1.
        assertEquals(1, pager.getCurrentItem());
        OfflineCouponFragment store = (OfflineCouponFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        Server.waitFor(() -> store.getAdapter().getItemCount() == 3);

        // recreated by the system, the page keeps its store
        controller.recreate();
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so this
        // finds the instance the fragment manager restored rather than a new one from getItem.
        Fragment restored = controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        // Passes only if the restored fragment still loads the store it showed before recreation.
        Server.waitFor(() -> ((OfflineCouponFragment) restored).getAdapter().getItemCount() == 3);
    }
}
