/*
 * Maps eight group names to group classes by their Class objects, without creating an instance of
 * any of them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // This name must match the group string in ARouter$$Group$$common's RouteMeta entries and the
    // first path segment of its keys.
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("discount", ARouter$$Group$$discount.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("lianlian", ARouter$$Group$$lianlian.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
