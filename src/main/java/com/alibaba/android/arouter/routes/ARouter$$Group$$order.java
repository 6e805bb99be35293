/*
 * Adds four "order" group routes to the atlas. Two pass null for the parameter table, and two
 * declare one parameter with code 3. Two keys end in "Page" and two in "Activity", and each
 * lowercased path follows the suffix its own key uses.
 */
package com.alibaba.android.arouter.routes;

import cn.cyteza.mycoupon.ui.activity.my_order_list.OrderListActivity;
import cn.cyteza.mycoupon.ui.activity.offline_coupon.OfflineCouponActivity;
import cn.cyteza.mycoupon.ui.activity.order.OrderActivity;
import cn.cyteza.mycoupon.ui.activity.taobao_order.TaobaoOrderActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Uses the same parameter name "id" and code 3 as "/common/CouponDetailPage". It sits in a
    // different group, though, so the two entries are added by different loadInto calls.
    atlas.put("/order/OfflineCouponPage", RouteMeta.build(RouteType.ACTIVITY, OfflineCouponActivity.class, "/order/offlinecouponpage", "order", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, -2147483648));
    atlas.put("/order/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/order/orderlistactivity", "order", null, -1, -2147483648));
    atlas.put("/order/OrderPage", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/order/orderpage", "order", new java.util.HashMap<String, Integer>(){{put("index", 3); }}, -1, -2147483648));
    atlas.put("/order/TaobaoOrderActivity", RouteMeta.build(RouteType.ACTIVITY, TaobaoOrderActivity.class, "/order/taobaoorderactivity", "order", null, -1, -2147483648));
  }
}
