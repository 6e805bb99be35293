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

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    private static View page(ViewPager pager, int index) {
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void ordersByTabAndAnEmptyTab() throws Exception {
        Server.login(Server.USER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", 0);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        ViewPager pager = orders.findViewById(R.id.view_pager);

        // 全部: 该用户的 6 个订单(其他用户的不在内)
        RecyclerView all = page(pager, 0).findViewById(R.id.recyclerView);
        Server.waitFor(() -> all.getAdapter().getItemCount() == 6);

        // 待付款: 没有订单, 显示空状态
        pager.setCurrentItem(1);
        MultipleStatusView unpaid = page(pager, 1).findViewById(R.id.statusView);
        Server.waitFor(() -> unpaid.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
    }

    @Test
    public void orderListShowsTheUsersCouponOrders() throws Exception {
        Server.login(Server.USER);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.child_recycler_view);
        Server.waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }
}
