/*
 * Adds six "user" group routes to the atlas: VIP activation, account deletion and its result,
 * messages, rights and settings. Every entry uses RouteType.ACTIVITY, a lowercased path, the group
 * name "user" and the same trailing -1 and Integer.MIN_VALUE values.
 */
package com.alibaba.android.arouter.routes;

import cn.cyteza.mycoupon.ui.activity.activate_vip.ActivateVipActivity;
import cn.cyteza.mycoupon.ui.activity.del_account.DelAccountActivity;
import cn.cyteza.mycoupon.ui.activity.del_account.del_result.DelResultActivity;
import cn.cyteza.mycoupon.ui.activity.message.MessageActivity;
import cn.cyteza.mycoupon.ui.activity.my_rights.MyRightsActivity;
import cn.cyteza.mycoupon.ui.activity.setting.SettingActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * None of these six routes declares parameters, so anything these pages need must come from
 * somewhere other than injected extras.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * Writes into the caller's map with put, so any key already present is replaced rather than
   * kept.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/ActivateVipPage", RouteMeta.build(RouteType.ACTIVITY, ActivateVipActivity.class, "/user/activatevippage", "user", null, -1, -2147483648));
    // The delete-account page and its result page are separate keys, and nothing here links them
    // or orders them.
    atlas.put("/user/DelAccountPage", RouteMeta.build(RouteType.ACTIVITY, DelAccountActivity.class, "/user/delaccountpage", "user", null, -1, -2147483648));
    atlas.put("/user/DelResultPage", RouteMeta.build(RouteType.ACTIVITY, DelResultActivity.class, "/user/delresultpage", "user", null, -1, -2147483648));
    atlas.put("/user/MessagePage", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/user/messagepage", "user", null, -1, -2147483648));
    atlas.put("/user/MyRightsActivity", RouteMeta.build(RouteType.ACTIVITY, MyRightsActivity.class, "/user/myrightsactivity", "user", null, -1, -2147483648));
    atlas.put("/user/SettingPage", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/settingpage", "user", null, -1, -2147483648));
  }
}
