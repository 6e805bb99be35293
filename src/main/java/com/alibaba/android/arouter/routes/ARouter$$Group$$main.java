/*
 * Fills a caller-supplied route map with four activity destinations in the "main" group, each
 * keyed by its mixed-case path while the stored path is lowercased; put replaces any entry already
 * under the same key.
 */
package com.alibaba.android.arouter.routes;

import cn.cyteza.mycoupon.ui.activity.demo.DemoActivity;
import cn.cyteza.mycoupon.ui.activity.main.MainActivity;
import cn.cyteza.mycoupon.ui.activity.taobao_main.TaobaoMainActivity;
import cn.cyteza.mycoupon.ui.activity.welcome.WelcomeActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/DemoPage", RouteMeta.build(RouteType.ACTIVITY, DemoActivity.class, "/main/demopage", "main", null, -1, -2147483648));
    // Only this route declares a parameter map, naming one parameter, "currentPosition", with type
    // code 3, which the anonymous HashMap subclass builds inline.
    atlas.put("/main/MainPage", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainpage", "main", new HashMap<String, Integer>() {{put("currentPosition", 3); }}, -1, -2147483648));
    atlas.put("/main/TaobaoMainPage", RouteMeta.build(RouteType.ACTIVITY, TaobaoMainActivity.class, "/main/taobaomainpage", "main", null, -1, -2147483648));
    atlas.put("/main/WelcomePage", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/main/welcomepage", "main", null, -1, -2147483648));
  }
}
