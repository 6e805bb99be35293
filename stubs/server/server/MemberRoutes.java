/*
 * The handlers change shared objects in place (the member object's orders, activation_codes and
 * agreed arrays, and user objects), locking each array or user while they write. openSuc only
 * makes a user VIP once their order's paid flag is true, and no code in this class sets that flag.
 * makeVip is also called from outside this class and adds days on top of any time the user already
 * has.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The member (VIP) paths: the member centre by the token's VIP state, opening VIP (an order that
 * stays unpaid until a payment reports it paid), activation codes, the old-VIP agreement and the
 * user's rights (data "member": vip, common, rights, activation_codes, agree_url; new VIP orders go
 * to member.orders, agreements to member.agreed).
 */
final class MemberRoutes {
    private final MockServer server;
    private final JsonObject member;
    private final AtomicInteger orderNo = new AtomicInteger();

    private MemberRoutes(MockServer server, JsonObject data) {
        this.server = server;
        this.member = data.getAsJsonObject("member");
    }

    static void register(MockServer server, Map<String, MockServer.Route> routes, JsonObject data) {
        MemberRoutes area = new MemberRoutes(server, data);
        routes.put("GET v2/vipindex/new", area::vipIndex);
        routes.put("POST v1/open", area::open);
        routes.put("POST v1/open/openSuc", area::openSuc);
        routes.put("POST v1/open/activation", area::activation);
        routes.put("GET v1/checkagree", area::checkAgree);
        routes.put("GET v1/checkagree/record", area::agreeRecord);
        routes.put("GET v1/myfree", area::myFree);
    }

    /** a VIP gets the benefit groups and the days left; anyone else (or no token) the offer */
    private Object vipIndex(MockServer.Request r) {
        JsonObject user = r.param("token").isEmpty() ? null : server.requireUser(r);
        JsonObject result;
        if (isVip(user)) {
            result = member.getAsJsonObject("vip").deepCopy();
            if (user.has("effective_days")) {
                result.add("effective_days", user.get("effective_days"));
            }
        } else {
            result = member.getAsJsonObject("common").deepCopy();
        }
        result.addProperty("is_vip", isVip(user));
        return result;
    }

    /** a new unpaid VIP order; its pay parameters are what the app hands to WeChat or Alipay */
    private Object open(MockServer.Request r) {
        JsonObject user = server.requireUser(r);
        String method = r.param("payment_method");
        if (!"1".equals(method) && !"2".equals(method)) {
            throw new MockServer.ApiError(1, "请选择支付方式");
        }
        String sn = "VIP" + System.currentTimeMillis() + orderNo.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("sn", sn);
        order.addProperty("user_id", user.get("id").getAsInt());
        order.addProperty("price", member.getAsJsonObject("common").getAsJsonObject("other").get("vip_price").getAsString());
        order.addProperty("payment_method", Integer.parseInt(method));
        order.addProperty("paid", false);
        JsonArray orders = member.getAsJsonArray("orders");
        synchronized (orders) {
            orders.add(order);
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("sn", sn);
        // As in the Lianlian order, these pay parameters are unsigned: paySign is fixed text and
        // orderInfo has no sign field. The real WeChat and Alipay services would reject them,
        // since they require a signature made with the merchant's key.
        if ("2".equals(method)) {
            pay.addProperty("orderInfo", "out_trade_no=" + sn + "&total_amount=" + order.get("price").getAsString() + "&subject=会员");
        } else {
            pay.addProperty("partnerid", "mock-partner");
            pay.addProperty("prepayid", "wx" + sn);
            pay.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("paySign", "unsigned");
        }
        return pay;
    }

    /** makes the user VIP for a paid order of theirs; an unpaid order is refused */
    private Object openSuc(MockServer.Request r) {
        JsonObject user = server.requireUser(r);
        JsonObject order = null;
        for (JsonElement element : member.getAsJsonArray("orders")) {
            JsonObject o = element.getAsJsonObject();
            if (o.get("sn").getAsString().equals(r.param("out_trade_no"))
                    && o.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                order = o;
            }
        }
        if (order == null) {
            throw new MockServer.ApiError(1, "订单不存在");
        }
        if (!order.get("paid").getAsBoolean()) {
            throw new MockServer.ApiError(1, "订单未支付");
        }
        makeVip(user, 365);
        return "开通成功";
    }

    /** a code from the data file makes the user VIP once; a used or unknown code is refused */
    private Object activation(MockServer.Request r) {
        JsonObject user = server.requireUser(r);
        JsonArray codes = member.getAsJsonArray("activation_codes");
        synchronized (codes) {
            for (JsonElement element : codes) {
                JsonObject code = element.getAsJsonObject();
                if (code.get("code").getAsString().equalsIgnoreCase(r.param("activakey"))) {
                    if (code.get("used").getAsBoolean()) {
                        throw new MockServer.ApiError(1, "激活码已被使用");
                    }
                    code.addProperty("used", true);
                    makeVip(user, code.get("days").getAsInt());
                    return "激活成功";
                }
            }
        }
        throw new MockServer.ApiError(1, "激活码不存在");
    }

    private Object checkAgree(MockServer.Request r) {
        JsonObject user = server.requireUser(r);
        JsonObject agreeInfo = new JsonObject();
        agreeInfo.addProperty("url", member.get("agree_url").getAsString());
        JsonObject result = new JsonObject();
        result.addProperty("user_is_agree", member.getAsJsonArray("agreed").contains(agreeKey(user, r)));
        result.add("agreeInfo", agreeInfo);
        return result;
    }

    private Object agreeRecord(MockServer.Request r) {
        JsonObject user = server.requireUser(r);
        JsonArray agreed = member.getAsJsonArray("agreed");
        synchronized (agreed) {
            if (!agreed.contains(agreeKey(user, r))) {
                agreed.add(agreeKey(user, r));
            }
        }
        return "已同意";
    }

    /** a VIP's rights; none for anyone else */
    private Object myFree(MockServer.Request r) {
        return isVip(server.requireUser(r)) ? member.getAsJsonArray("rights") : new JsonArray();
    }

    private static boolean isVip(JsonObject user) {
        return user != null && user.has("is_vip") && user.get("is_vip").getAsInt() == 1;
    }

    private static JsonPrimitive agreeKey(JsonObject user, MockServer.Request r) {
        return new JsonPrimitive(user.get("id").getAsInt() + ":" + r.param("type"));
    }

    /** VIP from now (or from the current expiry) for days more */
    static void makeVip(JsonObject user, int days) {
        synchronized (user) {
            int left = isVip(user) && user.has("effective_days") ? Math.max(0, user.get("effective_days").getAsInt()) : 0;
            int total = left + days;
            user.addProperty("is_vip", 1);
            user.addProperty("effective_days", total);
            user.addProperty("vip_invalid_at", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(total))));
        }
    }
}
