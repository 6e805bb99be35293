package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * The coupon tab, coupon detail and order paths: stores and their coupons (data "stores",
 * "commodities"), the orders of the token's user (data "orders" by user_id, "taobao_orders").
 */
final class CouponRoutes {
    private final MockServer server;
    private final JsonObject data;

    private CouponRoutes(MockServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    static void register(MockServer server, Map<String, MockServer.Route> routes, JsonObject data) {
        CouponRoutes coupon = new CouponRoutes(server, data);
        routes.put("GET v1/commodity/list", coupon::commodityList);
        routes.put("GET v1/commodity/info", coupon::commodityInfo);
        routes.put("GET v1/myorder/all", coupon::orders);
        routes.put("GET v1/myorder-new", coupon::couponOrders);
        routes.put("GET v1/tbkorder", coupon::taobaoOrders);
    }

    /** without store_id: the stores and the first store's first page; with it: that store's page */
    private Object commodityList(MockServer.Request r) {
        JsonArray stores = data.getAsJsonArray("stores");
        int storeId = intParam(r, "store_id", stores.get(0).getAsJsonObject().get("id").getAsInt());
        int pageNo = intParam(r, "page_no", 1);
        int pageSize = intParam(r, "page_size", 10);
        JsonArray page = new JsonArray();
        int index = 0;
        for (JsonElement element : data.getAsJsonArray("commodities")) {
            JsonObject commodity = element.getAsJsonObject();
            if (commodity.get("store_id").getAsInt() != storeId) {
                continue;
            }
            if (index >= (pageNo - 1) * pageSize && index < pageNo * pageSize) {
                page.add(listItem(commodity));
            }
            index++;
        }
        JsonObject result = new JsonObject();
        if (r.param("store_id").isEmpty()) {
            result.add("storeList", stores);
        }
        result.add("commoditiy", page);
        return result;
    }

    private static JsonObject listItem(JsonObject commodity) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "title", "sub_title", "main_pic", "vip_price", "sale_num", "coupons_count", "jump_type", "h5_link"}) {
            item.add(key, commodity.get(key));
        }
        item.add("price", commodity.get("platform_price"));
        // 会员价相对原价的折扣, 如 9.9 / 39.9 → 2.5 折
        item.addProperty("ratio", commodity.get("vip_price").getAsBigDecimal().multiply(BigDecimal.TEN)
                .divide(commodity.get("price").getAsBigDecimal(), 1, RoundingMode.HALF_UP).toPlainString());
        return item;
    }

    /** the detail; userinfo (is_vip) only when the token belongs to a user */
    private Object commodityInfo(MockServer.Request r) {
        JsonObject commodity = find(data.getAsJsonArray("commodities"), "id", r.param("id"));
        if (commodity == null) {
            throw new MockServer.ApiError(1, "商品不存在");
        }
        JsonObject detail = commodity.deepCopy();
        JsonObject store = find(data.getAsJsonArray("stores"), "id", commodity.get("store_id").getAsString());
        detail.add("s_name", store.get("s_name"));
        int minutes = commodity.get("expire_minute").getAsInt();
        detail.addProperty("expire_msg", minutes % 1440 == 0 ? minutes / 1440 + "天" : minutes / 60 + "小时");
        if (!r.param("token").isEmpty()) {
            try {
                JsonObject userinfo = new JsonObject();
                userinfo.add("is_vip", server.requireUser(r).get("is_vip"));
                detail.add("userinfo", userinfo);
            } catch (MockServer.ApiError e) {
                // 过期的 token 按未登录看详情
            }
        }
        return detail;
    }

    /** status: the tab, 0 全部, 1 待付款, 2 待入账, 3 已结算, 4 已完成, 5 退款/失效 */
    private Object orders(MockServer.Request r) {
        int userId = server.requireUser(r).get("id").getAsInt();
        int status = intParam(r, "status", 0);
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("user_id").getAsInt() == userId && (status == 0 || order.get("status").getAsInt() == status)) {
                JsonObject row = order.deepCopy();
                row.addProperty("is_expired", order.get("status").getAsInt() == 5);
                result.add(row);
            }
        }
        return result;
    }

    /** the user's coupon orders (type 1) as the order list shows them */
    private Object couponOrders(MockServer.Request r) {
        int userId = server.requireUser(r).get("id").getAsInt();
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("user_id").getAsInt() == userId && order.get("type").getAsInt() == 1) {
                JsonObject trade = new JsonObject();
                trade.add("order_sn", order.get("sn"));
                trade.add("title", order.get("title"));
                trade.add("main_pic", order.get("pic"));
                trade.add("expired_at", order.get("expired_at"));
                trade.addProperty("is_expired", order.get("status").getAsInt() == 5);
                trade.add("store_commodity_id", order.get("store_commodity_id"));
                result.add(trade);
            }
        }
        return result;
    }

    /** status: 1 全部, 2 已付款 (tk_status 12), 3 已结算 (tk_status 1), 4 已失效 (other) */
    private Object taobaoOrders(MockServer.Request r) {
        JsonObject user = server.requireUser(r);
        int userId = user.get("id").getAsInt();
        int status = intParam(r, "status", 1);
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("taobao_orders")) {
            JsonObject order = element.getAsJsonObject();
            int tkStatus = order.get("tk_status").getAsInt();
            int tab = tkStatus == 12 ? 2 : tkStatus == 1 ? 3 : 4;
            if (order.get("user_id").getAsInt() == userId && (status == 1 || status == tab)) {
                JsonObject row = order.deepCopy();
                row.add("is_vip", user.get("is_vip"));
                result.add(row);
            }
        }
        return result;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static int intParam(MockServer.Request r, String name, int defaultValue) {
        String value = r.param(name);
        if (value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new MockServer.ApiError(1, "参数错误: " + name);
        }
    }
}
