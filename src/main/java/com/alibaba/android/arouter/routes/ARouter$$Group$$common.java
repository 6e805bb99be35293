/*
 * Registers four activity routes in the "common" group into the caller's map. Each entry is keyed
 * by a mixed-case path and holds a RouteMeta with the activity class, a lowercased copy of that
 * path, the group name and an optional table of parameter names to integer type codes. The root
 * class maps the name "common" to this class.
 */
package com.alibaba.android.arouter.routes;

import cn.cyteza.mycoupon.ui.activity.coupon_detail.CouponDetailActivity;
import cn.cyteza.mycoupon.ui.activity.taobao_detail.TaobaoDetailActivity;
import cn.cyteza.mycoupon.ui.activity.webview.WebviewActivity;
import cn.cyteza.mycoupon.ui.activity.webview.share.ShareActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its casing while the path inside RouteMeta is lowercased, so renaming a
    // route means editing both strings. The double-brace HashMap is an anonymous subclass, built
    // fresh on each call.
    atlas.put("/common/CouponDetailPage", RouteMeta.build(RouteType.ACTIVITY, CouponDetailActivity.class, "/common/coupondetailpage", "common", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, -2147483648));
    // Passes null rather than an empty map, so this route carries no parameter table at all.
    atlas.put("/common/ShareCouponPage", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/common/sharecouponpage", "common", null, -1, -2147483648));
    atlas.put("/common/TaobaoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TaobaoDetailActivity.class, "/common/taobaodetailactivity", "common", new java.util.HashMap<String, Integer>(){{put("itemId", 8); put("isShowBlurGuide", 0); }}, -1, -2147483648));
    atlas.put("/common/WebviewPage", RouteMeta.build(RouteType.ACTIVITY, WebviewActivity.class, "/common/webviewpage", "common", new java.util.HashMap<String, Integer>(){{put("webParamBean", 9); }}, -1, -2147483648));
  }
}
