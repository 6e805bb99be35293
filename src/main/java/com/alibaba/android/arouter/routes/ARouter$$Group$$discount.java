/*
 * Adds two "discount" group routes, a city page and a discount list page, to the supplied atlas.
 * Like the other group classes, it only writes into the map and keeps no state of its own.
 */
package com.alibaba.android.arouter.routes;

import cn.cyteza.mycoupon.ui.activity.city.discount.CityActivity;
import cn.cyteza.mycoupon.ui.activity.discount_list.DiscountListActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$discount implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This CityActivity comes from the city.discount package. The lianlian group registers a
    // different class with the same simple name and the same parameter key.
    atlas.put("/discount/CityPage", RouteMeta.build(RouteType.ACTIVITY, CityActivity.class, "/discount/citypage", "discount", new java.util.HashMap<String, Integer>(){{put("cityResultBean", 9); }}, -1, -2147483648));
    atlas.put("/discount/DiscountListPage", RouteMeta.build(RouteType.ACTIVITY, DiscountListActivity.class, "/discount/discountlistpage", "discount", new java.util.HashMap<String, Integer>(){{put("cidOneLevel", 8); put("shopId", 8); }}, -1, -2147483648));
  }
}
