package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The app-wide search (v1/search): coupon stores by name (data "search_stores") and Taobao items
 * by title or shop (data "taobao" items). The paged form filters coupon-only (is_index=1), sorts
 * and pages; the bare form (only q, the clipboard dialog) answers the items whose title is q.
 */
final class SearchRoutes {
    private final JsonObject data;

    private SearchRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(Map<String, MockServer.Route> routes, JsonObject data) {
        routes.put("GET v1/search", new SearchRoutes(data)::search);
    }

    private Object search(MockServer.Request r) {
        String q = r.param("q").trim();
        boolean paged = r.query.containsKey("page_no");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : data.getAsJsonObject("taobao").getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            String title = item.get("title").getAsString();
            boolean match = paged ? !q.isEmpty() && (title.contains(q) || item.get("shop_title").getAsString().contains(q))
                    : title.equals(q);
            if (match && !("1".equals(r.param("is_index")) && item.get("coupon_amount").getAsDouble() == 0)) {
                JsonObject coupon = item.deepCopy();
                coupon.remove("materials");
                items.add(coupon);
            }
        }
        String sort = r.param("sort");
        Comparator<JsonObject> order = null;
        if (sort.startsWith("total_sales")) {
            order = Comparator.comparingInt(i -> i.get("volume").getAsInt());
        } else if (sort.startsWith("price")) {
            order = Comparator.comparingDouble(i -> i.get("zk_final_price").getAsDouble());
        }
        if (order != null) {
            items.sort(sort.endsWith("_des") ? order.reversed() : order);
        }
        int pageNo = Math.max(1, intParam(r, "page_no", 1));
        int pageSize = Math.max(1, intParam(r, "page_size", items.size() + 1));
        JsonArray tbkData = new JsonArray();
        for (JsonObject item : items.subList(Math.min((pageNo - 1) * pageSize, items.size()),
                Math.min(pageNo * pageSize, items.size()))) {
            tbkData.add(item);
        }
        JsonArray storeData = new JsonArray();
        if (paged && pageNo == 1 && !q.isEmpty()) {
            for (JsonElement store : data.getAsJsonArray("search_stores")) {
                if (store.getAsJsonObject().get("s_name").getAsString().contains(q)) {
                    storeData.add(store);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("storeData", storeData);
        result.add("tbkData", tbkData);
        return result;
    }

    private static int intParam(MockServer.Request r, String name, int fallback) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
