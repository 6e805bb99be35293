/*
 * Checks the order screens against the mock server: orders by tab with one empty tab, the coupon
 * order list, Taobao orders by status, and the error state when no login is made. Every test but
 * the last signs in the fixed user through Server.login. Each test polls with Server.waitFor until
 * the list or status view reaches the expected state.
 */
package cn.cyteza.mycoupon.ui.coupon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.baselib.common.MultipleStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.mycoupon.ui.activity.my_order_list.OrderListActivity;
import cn.cyteza.mycoupon.ui.activity.order.OrderActivity;
import cn.cyteza.mycoupon.ui.activity.taobao_order.TaobaoOrderActivity;
import server.MockServer;

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    /**
     * Returns the root view of the pager page at the index, reached through the adapter's getItem;
     * callers then look up a list or status view in it.
     */
    private static View page(ViewPager pager, int index) {
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void ordersByTabAndAnEmptyTab() throws Exception {
        Server.login(Server.USER);
        // The index extra selects the starting tab; 0 is the all-orders tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", 0);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        ViewPager pager = orders.findViewById(R.id.view_pager);

        // 全部: 该用户的 6 个订单(其他用户的不在内)
        RecyclerView all = page(pager, 0).findViewById(R.id.recyclerView);
        Server.waitFor(() -> all.getAdapter().getItemCount() == 6);

        // 待付款: 没有订单, 显示空状态
        pager.setCurrentItem(1);
        MultipleStatusView unpaid = page(pager, 1).findViewById(R.id.statusView);
        // Checks the page's status view for its empty state rather than counting rows.
        Server.waitFor(() -> unpaid.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
    }

    @Test
    public void orderListShowsTheUsersCouponOrders() throws Exception {
        Server.login(Server.USER);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.child_recycler_view);
        Server.waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void taobaoOrdersByStatus() throws Exception {
        Server.login(Server.USER);
        TaobaoOrderActivity taobao = Robolectric.buildActivity(TaobaoOrderActivity.class).setup().get();
        ViewPager pager = taobao.findViewById(R.id.view_pager);
        RecyclerView all = page(pager, 0).findViewById(R.id.recyclerView);
        Server.waitFor(() -> all.getAdapter().getItemCount() == 2);
        // Page 2 is expected to list one of the user's two Taobao orders.
        pager.setCurrentItem(2);
        RecyclerView settled = page(pager, 2).findViewById(R.id.recyclerView);
        Server.waitFor(() -> settled.getAdapter().getItemCount() == 1);
    }

    @Test
    public void ordersWithoutLoginShowTheError() throws Exception {
        // The server is started without signing in, and the first page is expected to end in the
        // status view's error state.
        MockServer.start();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        MultipleStatusView status = page(orders.findViewById(R.id.view_pager), 0).findViewById(R.id.statusView);
        Server.waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
    }
}
