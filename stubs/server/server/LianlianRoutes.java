/*
 * The city and product handlers only read the "lianlian" object, while checkOrder is the one
 * handler that writes: it appends an unpaid order to the shared "orders" array under a lock on
 * that array. Order numbers come from a counter held by this instance, so they restart whenever a
 * new instance is registered. The product list pages by counting matching products in data order,
 * so a page holds at most PAGE_SIZE rows.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Lianlian (local group-buy) paths: its cities, the product list by city, category
 * (sort_type), keyword and page, the product detail, and the order that a purchase creates
 * unpaid (data "lianlian": cities, menu, products; new orders go to data "orders", type 10).
 */
final class LianlianRoutes {
    /** the app's pages are ten items long: fewer ends its paging */
    private static final int PAGE_SIZE = 10;

    private final MockServer server;
    private final JsonObject data;
    private final JsonObject lianlian;
    private final AtomicInteger orderNo = new AtomicInteger();

    private LianlianRoutes(MockServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        this.lianlian = data.getAsJsonObject("lianlian");
    }

    static void register(MockServer server, Map<String, MockServer.Route> routes, JsonObject data) {
        LianlianRoutes lianlian = new LianlianRoutes(server, data);
        routes.put("GET v1/zby/city", lianlian::city);
        routes.put("GET v1/zby/product", lianlian::product);
        routes.put("GET v1/zby/productinfo", lianlian::productInfo);
        routes.put("POST v1/zby/checkorder", lianlian::checkOrder);
    }

    /** all cities grouped by letter, the hot ones, and the one nearest lng/lat (none without them) */
    private Object city(MockServer.Request r) {
        double lng = number(r.param("lng")), lat = number(r.param("lat"));
        JsonObject result = new JsonObject();
        JsonArray hot = new JsonArray();
        JsonArray groups = new JsonArray();
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : lianlian.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", city.get("id"));
            item.add("name", city.get("name"));
            item.addProperty("type", 1);
            if (city.get("hot").getAsBoolean()) {
                hot.add(item);
            }
            JsonObject group = null;
            for (JsonElement g : groups) {
                if (g.getAsJsonObject().get("type").getAsString().equals(city.get("letter").getAsString())) {
                    group = g.getAsJsonObject();
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.add("type", city.get("letter"));
                group.add("list", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("list").add(item);
            double d = Math.hypot(city.get("lng").getAsDouble() - lng, city.get("lat").getAsDouble() - lat);
            if ((lng != 0 || lat != 0) && d < best) {
                best = d;
                nearest = item;
            }
        }
        result.add("user_city", nearest);
        result.add("hot_cities", hot);
        result.add("cities", groups);
        return result;
    }

    /** the menu and one page of the city's products in a category (1: all) matching the keyword */
    private Object product(MockServer.Request r) {
        String city = r.param("location_id");
        int category = (int) number(r.param("sort_type"));
        int page = Math.max(1, (int) number(r.param("page")));
        String keyword = r.param("keyword");
        double lng = number(r.param("lng")), lat = number(r.param("lat"));
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement element : lianlian.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (!product.get("locationId").getAsString().equals(city)
                    || category > 1 && product.get("category").getAsInt() != category
                    || !product.get("productTitle").getAsString().contains(keyword)
                    && !product.get("shareText").getAsString().contains(keyword)) {
                continue;
            }
            if (index >= (page - 1) * PAGE_SIZE && index < page * PAGE_SIZE) {
                list.add(listItem(product, lng, lat));
            }
            index++;
        }
        JsonObject result = new JsonObject();
        result.add("menu", lianlian.get("menu"));
        result.add("list", list);
        return result;
    }

    /** a list row: the first option's prices, the options' sales, the distance to the first shop */
    private static JsonObject listItem(JsonObject product, double lng, double lat) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "faceImg", "productTitle", "shareText", "overTime"}) {
            item.add(key, product.get(key));
        }
        JsonArray items = product.getAsJsonArray("items");
        JsonObject first = items.get(0).getAsJsonObject();
        item.add("itemSalePrice", first.get("salePrice"));
        item.add("itemOriginPrice", first.get("originPrice"));
        int sold = 0;
        for (JsonElement option : items) {
            sold += option.getAsJsonObject().get("itemChannelSaleAmount").getAsInt();
        }
        item.addProperty("channelSaleAmount", sold);
        boolean located = lng != 0 || lat != 0;
        item.addProperty("distanceIsShow", located);
        if (located) {
            JsonObject shop = product.getAsJsonArray("shops").get(0).getAsJsonObject();
            // 经纬度差换算成公里 (1 度约 111 公里)
            double km = Math.hypot(shop.get("lng").getAsDouble() - lng, shop.get("lat").getAsDouble() - lat) * 111;
            item.addProperty("distanceToshow", km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.US, "%.1fkm", km));
        }
        return item;
    }

    private Object productInfo(MockServer.Request r) {
        JsonObject product = find(r.param("product_id"));
        if (product == null) {
            throw new MockServer.ApiError(1, "商品不存在");
        }
        return product;
    }

    /**
     * Body LinalianPayBean. Checks the buyer, the option and the quantity, records the order
     * unpaid for the token's user and answers the data the app pays with.
     */
    private Object checkOrder(MockServer.Request r) {
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        JsonObject user = server.requireUser(new MockServer.Request(r.method, r.path,
                Collections.singletonMap("token", string(body, "token")), r.body));
        if (string(body, "customer_name").isEmpty() || !string(body, "customer_phone").matches("1\\d{10}")) {
            throw new MockServer.ApiError(1, "请填写正确的联系人和手机号");
        }
        JsonObject product = find(string(body, "product_id"));
        JsonObject option = null;
        if (product != null) {
            for (JsonElement element : product.getAsJsonArray("items")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(string(body, "item_id"))) {
                    option = element.getAsJsonObject();
                }
            }
        }
        if (option == null) {
            throw new MockServer.ApiError(1, "商品不存在");
        }
        int quantity = (int) number(string(body, "quantity"));
        int max = Math.min(option.get("singleMax").getAsInt(), option.get("itemChannelStock").getAsInt());
        if (quantity < product.get("singleMin").getAsInt() || quantity > max) {
            throw new MockServer.ApiError(1, "购买数量超出限制");
        }
        int method = (int) number(string(body, "payment_method"));
        if (method != 1 && method != 2) {
            throw new MockServer.ApiError(1, "请选择支付方式");
        }
        String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        String sn = "LL" + now + String.format(Locale.US, "%04d", orderNo.incrementAndGet());
        BigDecimal amount = option.get("salePrice").getAsBigDecimal().multiply(BigDecimal.valueOf(quantity));

        JsonObject order = new JsonObject();
        order.add("user_id", user.get("id"));
        order.addProperty("type", 10);
        order.addProperty("sn", sn);
        order.addProperty("status", 1);
        order.add("title", product.get("productTitle"));
        order.add("sub_title", option.get("subTitle"));
        order.add("pic", product.get("faceImg"));
        order.addProperty("num", quantity);
        order.addProperty("actual_paid_amount", amount.toPlainString());
        order.addProperty("order_create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        order.add("customer_name", body.get("customer_name"));
        order.add("customer_phone", body.get("customer_phone"));
        order.addProperty("payment_method", method);
        if (!data.has("orders")) {
            data.add("orders", new JsonArray());
        }
        JsonArray orders = data.getAsJsonArray("orders");
        synchronized (orders) {
            orders.add(order);
        }

        JsonObject pay = new JsonObject();
        pay.addProperty("sn", sn);
        // Unlike real WeChat Pay and Alipay payments, these pay parameters carry no signature:
        // paySign is the fixed text "unsigned" and orderInfo has no app_id or sign field. The real
        // payment services only accept parameters signed with the merchant's key, so the apps'
        // payment SDKs cannot complete a payment with these.
        if (method == 2) {
            pay.addProperty("orderInfo", "out_trade_no=" + sn + "&total_amount=" + amount.toPlainString()
                    + "&subject=" + product.get("productTitle").getAsString());
        } else {
            pay.addProperty("partnerid", "1900000109");
            pay.addProperty("prepayid", "wx" + now + sn.substring(sn.length() - 4));
            pay.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("paySign", "unsigned");
        }
        return pay;
    }

    private JsonObject find(String id) {
        for (JsonElement element : lianlian.getAsJsonArray("products")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
