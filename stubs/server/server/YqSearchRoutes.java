package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.YqCoreRoutes.intParam;

/**
 * Search of the older classes (cn.cyteza.youquan): the search pages' categories and keys,
 * goods by keyword (paged, sorted by type: 1 default, 2 sales, 3 popularity, 4 coupon price high to
 * low, 5 low to high) with related keys that find goods, the exact match and, when nothing is found, recommendations;
 * suggestions for typed text; a keyword's own landing page; the search for a copied Taobao link or
 * title. Data: "yq_search" in data.json (categories, goods with their category and popularity,
 * landing pages, recommendCount, isChangeKeyword).
 */
final class YqSearchRoutes {
    private final JsonObject data;

    private YqSearchRoutes(JsonObject data) {
        this.data = data;
    }

    static void register(MockServer server, Map<String, MockServer.Route> routes, JsonObject data) {
        YqSearchRoutes search = new YqSearchRoutes(data.getAsJsonObject("yq_search"));
        routes.put("goods/category/keys", r -> YqCoreRoutes.ok(search.data.get("categories")));
        routes.put("search/goods", search::goods);
        routes.put("search/extendKeys", search::extendKeys);
        routes.put("search/keyJump", search::keyJump);
        routes.put("search/taobao", search::taobao);
    }

    /** SearchGoodsModel: one page of the goods whose id is the keyword or whose name, shop or category holds its every word */
    private Object goods(MockServer.Request r) {
        String keyword = r.param("keyword").trim();
        int pageNo = Math.max(1, intParam(r, "pageNo", 1));
        int pageSize = Math.max(1, intParam(r, "pageSize", 20));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : goods()) {
            if (matches(goods, keyword)) {
                found.add(goods);
            }
        }
        found = YqHomeRoutes.sorted(found, intParam(r, "type", 1));
        JsonObject content = new JsonObject();
        content.add("list", YqHomeRoutes.page(found, pageNo, pageSize));
        Set<String> keywords = new LinkedHashSet<>();
        for (JsonObject goods : found) {
            JsonObject category = category(goods.get("category").getAsString());
            if (category != null) {
                for (JsonElement key : category.getAsJsonArray("keys")) {
                    keywords.add(key.getAsString());
                }
            }
        }
        keywords.remove(keyword);
        // only the keys that find goods, as the page expects
        keywords.removeIf(key -> goods().stream().noneMatch(g -> matches(g, key)));
        JsonArray keys = new JsonArray();
        keywords.forEach(keys::add);
        content.add("keywords", keys);
        content.addProperty("searchType", 0);
        for (JsonObject goods : found) {
            if (goods.get("itemName").getAsString().equals(keyword) || goods.get("productId").getAsString().equals(keyword)) {
                content.add("accurate", goods);
                content.addProperty("searchType", goods.get("productId").getAsString().equals(keyword) ? 2 : 1);
                break;
            }
        }
        if (found.isEmpty() && pageNo == 1) {
            List<JsonObject> hot = goods();
            hot.sort(Comparator.comparingInt((JsonObject g) -> g.get("hot").getAsInt()).reversed());
            JsonArray rem = new JsonArray();
            hot.subList(0, Math.min(data.get("recommendCount").getAsInt(), hot.size())).forEach(rem::add);
            content.add("rem_list", rem);
        }
        content.addProperty("isChangeKeyword", data.get("isChangeKeyword").getAsInt());
        return YqCoreRoutes.ok(content);
    }

    /** ExtendKeysModel: the category names and keys holding the typed text, each with its goods count */
    private Object extendKeys(MockServer.Request r) {
        String keyword = r.param("keyword").trim();
        Map<String, Integer> counts = new LinkedHashMap<>();
        if (!keyword.isEmpty()) {
            for (JsonElement element : data.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject();
                List<String> names = new ArrayList<>();
                names.add(category.get("type").getAsString());
                for (JsonElement key : category.getAsJsonArray("keys")) {
                    names.add(key.getAsString());
                }
                for (String name : names) {
                    if (name.contains(keyword) && counts.size() < 10) {
                        int count = 0;
                        for (JsonObject goods : goods()) {
                            count += matches(goods, name) ? 1 : 0;
                        }
                        counts.put(name, count);
                    }
                }
            }
        }
        JsonArray result = new JsonArray();
        counts.forEach((name, count) -> {
            JsonArray entry = new JsonArray();
            entry.add(name);
            entry.add(String.valueOf(count));
            result.add(entry);
        });
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    /** SearchKeyModel: the keyword's landing page, or a content without one */
    private Object keyJump(MockServer.Request r) {
        JsonElement landing = data.getAsJsonObject("landing").get(r.param("keyword").trim());
        return YqCoreRoutes.ok(landing == null ? new JsonObject() : landing);
    }

    /**
     * TaobaoSearchModel for copied text (spaces come as %20): the goods a Taobao link names by id, or
     * whose name the text is, is the exact match; otherwise the goods of each key the text holds.
     */
    private Object taobao(MockServer.Request r) {
        String text = r.param("keyword").replace("%20", " ").trim();
        boolean link = text.contains("m.tb.cn") || text.contains("item.taobao.com");
        JsonObject content = new JsonObject();
        for (JsonObject goods : goods()) {
            String id = goods.get("productId").getAsString();
            if (link ? text.matches(".*\\bid=" + id + "\\b.*") : goods.get("itemName").getAsString().equals(text)) {
                content.add("accurate", goods);
                return YqCoreRoutes.ok(content);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject goods : goods()) {
            for (JsonElement element : data.getAsJsonArray("categories")) {
                boolean hit = false;
                for (JsonElement key : element.getAsJsonObject().getAsJsonArray("keys")) {
                    hit |= text.contains(key.getAsString()) && goods.get("itemName").getAsString().contains(key.getAsString());
                }
                if (hit) {
                    list.add(goods);
                    break;
                }
            }
        }
        content.add("searchGoodsDtoList", list);
        return YqCoreRoutes.ok(content);
    }

    private boolean matches(JsonObject goods, String keyword) {
        if (keyword.isEmpty() || goods.get("productId").getAsString().equals(keyword)) {
            return !keyword.isEmpty();
        }
        String text = goods.get("itemName").getAsString() + " " + goods.get("shopName").getAsString()
                + " " + goods.get("category").getAsString();
        for (String word : keyword.split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private JsonObject category(String type) {
        for (JsonElement element : data.getAsJsonArray("categories")) {
            if (element.getAsJsonObject().get("type").getAsString().equals(type)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> goods() {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            goods.add(element.getAsJsonObject());
        }
        return goods;
    }
}
