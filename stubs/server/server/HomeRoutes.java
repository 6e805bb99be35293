/*
 * Every handler here only reads the shared data object and builds its answers from fresh objects
 * or deep copies of stored shops, so removing a shop's deals for the response never changes the
 * stored data. The handlers keep no state between requests: the shop list's next page depends only
 * on the last_shop_id the client sends back.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Home tab and nearby deals: v2/indextop, the city lists (nearest city to lng/lat),
 * categories, paged and filtered shop lists with the last_shop_id cursor, a shop's deals.
 * Data: the top-level keys home_menu, discount_cities, hot_discount_cities, discount_categories,
 * discount_filters and discount_shops of data.json.
 */
final class HomeRoutes {
    /** shops per page of v1/ambitus/deals/shops */
    static final int PAGE_SIZE = 3;

    private final JsonObject data;

    private HomeRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(Map<String, MockServer.Route> routes, JsonObject data) {
        HomeRoutes home = new HomeRoutes(data);
        routes.put("GET v2/indextop", r -> data.get("home_menu"));
        routes.put("GET v1/ambitus/citys", r -> home.cities(r, "discount_cities", "hot_discount_cities"));
        routes.put("GET v1/ambitus/index", home::categories);
        routes.put("GET v1/ambitus/deals/shops", home::shops);
        routes.put("GET v1/ambitus/deals/info", home::shopInfo);
    }

    /** CityResultBean: the city nearest lng/lat (none without coordinates), hot cities, cities by letter */
    private Object cities(MockServer.Request r, String key, String hotKey) {
        double[] at = coordinates(r);
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        Map<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonElement element : data.getAsJsonArray(key)) {
            JsonObject city = element.getAsJsonObject();
            byLetter.computeIfAbsent(city.get("letter").getAsString(), l -> new JsonArray()).add(cityItem(city));
            if (at != null) {
                double d = distance(at, city.get("lng").getAsDouble(), city.get("lat").getAsDouble());
                if (d < best) {
                    best = d;
                    nearest = city;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("user_city", nearest == null ? new JsonObject() : cityItem(nearest));
        JsonArray hot = new JsonArray();
        for (JsonElement id : data.getAsJsonArray(hotKey)) {
            for (JsonElement element : data.getAsJsonArray(key)) {
                if (element.getAsJsonObject().get("id").equals(id)) {
                    hot.add(cityItem(element.getAsJsonObject()));
                }
            }
        }
        result.add("hot_cities", hot);
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : byLetter.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("type", entry.getKey());
            group.add("list", entry.getValue());
            groups.add(group);
        }
        result.add("cities", groups);
        return result;
    }

    private static JsonObject cityItem(JsonObject city) {
        JsonObject item = new JsonObject();
        item.add("id", city.get("id"));
        item.add("name", city.get("name"));
        return item;
    }

    /** DiscountTopResultBean: the categories with shops in the city (cid carries the city id) matching keyword */
    private Object categories(MockServer.Request r) {
        // the search page asks with keyword "search" for all the city's categories; its lists send the typed text
        String keyword = "search".equals(r.param("keyword")) ? "" : r.param("keyword");
        JsonArray categories = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("discount_categories")) {
            JsonObject category = element.getAsJsonObject();
            for (JsonElement shop : data.getAsJsonArray("discount_shops")) {
                JsonObject s = shop.getAsJsonObject();
                if (r.param("cid").equals(s.get("city_id").getAsString())
                        && category.get("id").equals(s.get("cid_one_level")) && matches(s, keyword)) {
                    JsonObject item = new JsonObject();
                    item.add("id", category.get("id"));
                    item.add("name", category.get("name"));
                    categories.add(item);
                    break;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("categories", categories);
        return result;
    }

    /** DiscountAllListResultBean: one page of the category's shops after last_shop_id, filtered and sorted */
    private Object shops(MockServer.Request r) {
        double[] at = coordinates(r);
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("discount_shops")) {
            JsonObject shop = element.getAsJsonObject();
            if (!r.param("city_id").equals(shop.get("city_id").getAsString())
                    || !r.param("cid_one_level").equals(shop.get("cid_one_level").getAsString())
                    || !matches(shop, r.param("keyword"))
                    || !r.param("cid_two_level").isEmpty() && !r.param("cid_two_level").equals(shop.get("cid_two_level").getAsString())
                    || !r.param("region_id").isEmpty() && !contains(shop.getAsJsonArray("region_ids"), r.param("region_id"))
                    || !r.param("deal_type").isEmpty() && !hasDealType(shop, r.param("deal_type"))
                    || !inPrice(shop.get("finalPrice").getAsDouble(), r.param("filter"))) {
                continue;
            }
            double meters = at == null ? -1 : distance(at, shop.get("lng").getAsDouble(), shop.get("lat").getAsDouble());
            int radii = r.param("radii").isEmpty() ? 0 : Integer.parseInt(r.param("radii"));
            if (radii > 0 && meters >= 0 && meters > radii) {
                continue;
            }
            JsonObject item = shop.deepCopy();
            item.addProperty("distance", meters);
            item.addProperty("distanceToShow", meters < 0 ? "" : meters < 1000
                    ? Math.round(meters) + "m" : String.format("%.1fkm", meters / 1000));
            shops.add(item);
        }
        if ("2".equals(r.param("sort_type"))) {
            shops.sort(Comparator.comparingDouble(s -> s.get("distance").getAsDouble()));
        } else if ("3".equals(r.param("sort_type"))) {
            shops.sort(Comparator.comparingInt((JsonObject s) -> s.get("shopPower").getAsInt()).reversed());
        }
        int from = 0;
        if (!"1".equals(r.param("page"))) {
            for (int i = 0; i < shops.size(); i++) {
                if (shops.get(i).get("shopId").getAsString().equals(r.param("last_shop_id"))) {
                    from = i + 1;
                }
            }
        }
        JsonArray page = new JsonArray();
        String last = r.param("last_shop_id");
        for (JsonObject shop : shops.subList(Math.min(from, shops.size()), Math.min(from + PAGE_SIZE, shops.size()))) {
            JsonObject entry = new JsonObject();
            entry.add("deals", shop.remove("deals"));
            entry.add("shopInfo", shop);
            page.add(entry);
            last = shop.get("shopId").getAsString();
        }
        JsonObject filters = data.getAsJsonObject("discount_filters");
        JsonObject result = new JsonObject();
        // a category or city without filters has an empty list of them: the app reads a list
        result.add("child_cates", orEmpty(filters.getAsJsonObject("child_cates").get(r.param("cid_one_level"))));
        result.add("radii", filters.get("radii"));
        result.add("regions", orEmpty(filters.getAsJsonObject("regions").get(r.param("city_id"))));
        result.add("ai_sort", filters.get("ai_sort"));
        result.add("filter_condition", filters.get("filter_condition"));
        result.add("recommend", new JsonArray());
        result.add("shops_list", page);
        result.addProperty("last_shop_id", last);
        return result;
    }

    /** DiscountCouponResultBean: the shop of this city and category with its deals */
    private Object shopInfo(MockServer.Request r) {
        for (JsonElement element : data.getAsJsonArray("discount_shops")) {
            JsonObject shop = element.getAsJsonObject();
            if (shop.get("shopId").getAsString().equals(r.param("shop_id"))
                    && shop.get("city_id").getAsString().equals(r.param("city_id"))
                    && shop.get("cid_one_level").getAsString().equals(r.param("cid_one_level"))) {
                JsonObject info = shop.deepCopy();
                JsonObject result = new JsonObject();
                result.add("deals", info.remove("deals"));
                result.add("shopInfo", info);
                return result;
            }
        }
        throw new MockServer.ApiError(1, "店铺不存在");
    }

    private static JsonElement orEmpty(JsonElement list) {
        return list == null ? new JsonArray() : list;
    }

    private static boolean matches(JsonObject shop, String keyword) {
        if (keyword.isEmpty() || shop.get("shopName").getAsString().contains(keyword)
                || shop.get("cateName").getAsString().contains(keyword)) {
            return true;
        }
        for (JsonElement deal : shop.getAsJsonArray("deals")) {
            if (deal.getAsJsonObject().get("dealTitle").getAsString().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasDealType(JsonObject shop, String dealType) {
        for (JsonElement deal : shop.getAsJsonArray("deals")) {
            if (deal.getAsJsonObject().get("dealType").getAsString().equals(dealType)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** filter is a price range "low-high" ("100-" has no upper bound); "" is unset */
    private static boolean inPrice(double price, String filter) {
        if (filter.isEmpty()) {
            return true;
        }
        String[] range = filter.split("-", -1);
        return price >= Double.parseDouble(range[0]) && (range[1].isEmpty() || price < Double.parseDouble(range[1]));
    }

    /** lng/lat of the request, or null when missing or 0 (no location fix) */
    private static double[] coordinates(MockServer.Request r) {
        try {
            double lng = Double.parseDouble(r.param("lng"));
            double lat = Double.parseDouble(r.param("lat"));
            return lng == 0 && lat == 0 ? null : new double[]{lng, lat};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** metres between two points (haversine) */
    private static double distance(double[] at, double lng, double lat) {
        double dLat = Math.toRadians(lat - at[1]);
        double dLng = Math.toRadians(lng - at[0]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(at[1]))
                * Math.cos(Math.toRadians(lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
