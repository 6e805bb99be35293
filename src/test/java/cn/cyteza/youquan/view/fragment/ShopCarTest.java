package cn.cyteza.youquan.view.fragment;

import static cn.cyteza.youquan.ListsSupport.click;
import static cn.cyteza.youquan.ListsSupport.find;
import static cn.cyteza.youquan.ListsSupport.next;
import static cn.cyteza.youquan.ListsSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.ListsSupport;
import cn.cyteza.youquan.data.GlobalData;
import cn.cyteza.youquan.ui.car.CarSearchCouponActivity;
import cn.cyteza.youquan.ui.main.MainActivity;

/**
 * The hub's cart tab shows the Taobao cart page; its script hands over the cart's item
 * ids and the coupon search lists the server's coupons of those items (yq_lists goods).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCarTest {

    @Test
    public void cartTabSearchesTheCouponsOfItsItems() {
        ListsSupport.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home tab's switches from the server decide whether the cart offers the search
        waitFor(() -> GlobalData.tbClientSwitch != null);
        click(main.findViewById(R.id.tabCar));
        waitFor(() -> main.findViewById(R.id.shopCar) != null);
        WebView cart = main.findViewById(R.id.shopCar);
        assertEquals("https://h5.m.taobao.com/mlapp/cart.html", shadowOf(cart).getLastLoadedUrl());

        shadowOf(cart).getWebViewClient().onPageFinished(cart, "https://h5.m.taobao.com/mlapp/cart.html");
        assertEquals(View.VISIBLE, main.findViewById(R.id.bomContainer).getVisibility());
        // the ids of the loaded page, then those the script finds in the cart when the button is tapped
        ShopCarFragment.ShopCarJSInterface script = (ShopCarFragment.ShopCarJSInterface) shadowOf(cart).getJavascriptInterface("invokeAndroids");
        script.getGoodsId("620000000999,");
        click(main.findViewById(R.id.bomContainer));
        script.getGoodsId("620000000001,620000000999,620000000005,");
        shadowOf(Looper.getMainLooper()).idle();

        CarSearchCouponActivity found = next(CarSearchCouponActivity.class);
        waitFor(() -> find(found, "加厚珊瑚绒四件套床上用品") != null);
        assertNotNull(find(found, "不锈钢保温杯大容量"));
        assertNull(find(found, "购物车里的商品暂无优惠券"));
    }
}
