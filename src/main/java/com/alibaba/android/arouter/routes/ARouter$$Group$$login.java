/*
 * Adds two "login" group routes, one for binding a phone and one for logging in by phone, to the
 * atlas. The bind route declares four parameters, three with code 8 and one with code 3. The phone
 * login route passes null for its parameter table.
 */
package com.alibaba.android.arouter.routes;

import cn.cyteza.mycoupon.ui.activity.login.bind_phone.BindPhoneActivity;
import cn.cyteza.mycoupon.ui.activity.login.phone_login.PhoneLoginActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/BindPhonePage", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/login/bindphonepage", "login", new java.util.HashMap<String, Integer>(){{put("openId", 8); put("nickName", 8); put("fromPlatform", 3); put("headerIcon", 8); }}, -1, -2147483648));
    atlas.put("/login/PhoneLoginPage", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/login/phoneloginpage", "login", null, -1, -2147483648));
  }
}
