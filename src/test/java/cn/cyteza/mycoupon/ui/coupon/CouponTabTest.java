/*
 * Drives the coupon tab against the mock server inside a bare AppCompatActivity. Once the store
 * pager fills, it checks the first store's list, then checks that tapping a coupon starts its
 * detail screen. It also checks that a load-more appends the next page, and that the second
 * store's coupons arrive after that store is selected. Each asynchronous step is awaited with
 * Server.waitFor, which idles the main looper between polls.
 */
package cn.cyteza.mycoupon.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.coupon_detail.CouponDetailActivity;
import cn.cyteza.mycoupon.ui.fragment.main_coupon.CouponFragment;
import cn.cyteza.mycoupon.ui.fragment.offline_coupon.OfflineCouponFragment;
import server.MockServer;

@RunWith(RobolectricTestRunner.class)
public class CouponTabTest {

    @Test
    public void showsStoresAndPagesTheirCoupons() throws Exception {
        MockServer.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CouponFragment tab = new CouponFragment();
        // commitNow runs the transaction at once, so the fragment's view exists before its pager
        // is read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        ViewPager pager = tab.getViewPager();
        // The pager gets an adapter only after the store list comes back from the server.
        Server.waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());

        // 第一个门店: 首页 10 张券随门店列表返回, 上拉加载第二页的 2 张
        OfflineCouponFragment store = (OfflineCouponFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = store.getView().findViewById(R.id.child_recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());

        // 点一张券打开它的详情
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // RecyclerView creates view holders only during layout, so without this measure and layout
        // the holder lookup below would return null.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The wait only peeks, which leaves the intent for getNextStartedActivity on the next line
        // to take.
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("id", 0));

        // The load-more callback is called directly with the store's refresh layout; the second
        // page's 2 coupons bring the list from 10 to 12.
        store.onLoadMore(store.getRefreshLayout());
        Server.waitFor(() -> list.getAdapter().getItemCount() == 12);

        // 第二个门店的券在选中时才加载
        pager.setCurrentItem(1);
        OfflineCouponFragment second = (OfflineCouponFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        Server.waitFor(() -> second.getAdapter().getItemCount() == 3);
    }
}
