/*
 * Adds four "lianlian" group routes to the atlas: a city picker, a detail page, a pay page and a
 * shop page. Three of them declare one parameter with type code 9, and the detail page declares
 * one with code 3. No route here passes null for its parameter table.
 */
package com.alibaba.android.arouter.routes;

import cn.cyteza.mycoupon.ui.activity.city.lianlian.CityActivity;
import cn.cyteza.mycoupon.ui.activity.lianlian.LianlianDetailActivity;
import cn.cyteza.mycoupon.ui.activity.lianlian.pay.LianlianPayActivity;
import cn.cyteza.mycoupon.ui.activity.lianlian.shop.ShopActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$lianlian implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key differs from "/discount/CityPage" only by its group prefix. Both can therefore sit
    // in one map without either put overwriting the other.
    atlas.put("/lianlian/CityPage", RouteMeta.build(RouteType.ACTIVITY, CityActivity.class, "/lianlian/citypage", "lianlian", new java.util.HashMap<String, Integer>(){{put("cityResultBean", 9); }}, -1, -2147483648));
    atlas.put("/lianlian/LianlianDeatilPage", RouteMeta.build(RouteType.ACTIVITY, LianlianDetailActivity.class, "/lianlian/lianliandeatilpage", "lianlian", new java.util.HashMap<String, Integer>(){{put("productId", 3); }}, -1, -2147483648));
    atlas.put("/lianlian/LianlianPayPage", RouteMeta.build(RouteType.ACTIVITY, LianlianPayActivity.class, "/lianlian/lianlianpaypage", "lianlian", new java.util.HashMap<String, Integer>(){{put("lianlianShopBean", 9); }}, -1, -2147483648));
    atlas.put("/lianlian/ShopPage", RouteMeta.build(RouteType.ACTIVITY, ShopActivity.class, "/lianlian/shoppage", "lianlian", new java.util.HashMap<String, Integer>(){{put("lianlianInfoBean", 9); }}, -1, -2147483648));
  }
}
