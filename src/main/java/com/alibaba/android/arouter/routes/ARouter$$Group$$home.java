/*
 * Adds the single "home" group route, the search page, to the atlas, together with its three named
 * parameters and their type codes.
 */
package com.alibaba.android.arouter.routes;

import cn.cyteza.mycoupon.ui.activity.search.SearchActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The trailing -1 and -2147483648 (Integer.MIN_VALUE) arguments are the same for every route
    // in these group classes.
    atlas.put("/home/SearchPage", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/home/searchpage", "home", new java.util.HashMap<String, Integer>(){{put("isNeedCoupon", 0); put("searchValue", 8); put("currentIndex", 3); }}, -1, -2147483648));
  }
}
