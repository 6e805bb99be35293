package cn.cyteza.mycoupon.ui.coupon;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyteza.mycoupon.ui.R;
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
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        ViewPager pager = tab.getViewPager();
        Server.waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());

        // 第一个门店: 首页 10 张券随门店列表返回, 上拉加载第二页的 2 张
        OfflineCouponFragment store = (OfflineCouponFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = store.getView().findViewById(R.id.child_recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());
        store.onLoadMore(store.getRefreshLayout());
        Server.waitFor(() -> list.getAdapter().getItemCount() == 12);

        // 第二个门店的券在选中时才加载
        pager.setCurrentItem(1);
        OfflineCouponFragment second = (OfflineCouponFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        Server.waitFor(() -> second.getAdapter().getItemCount() == 3);
    }
}
