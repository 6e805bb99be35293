package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.YqCoreRoutes.find;
import static server.YqCoreRoutes.intParam;

/**
 * The user's own lists of the older classes (cn.cyteza.youquan): the coupons a
 * user fetched (and fetching one), similar goods of an item (its category), the browsing records
 * that browserRecords/add stored, newest first, the favourites, guess-you-like, the brand check,
 * the coupon issue report and the cart's coupon search. Data: "yq_lists" in data.json (goods with
 * category and coupon end date, brand coupons, coupons, records and favourites by userId; the
 * brands are those of "yq_home"; what the app adds is kept in memory).
 */
final class YqListsRoutes {
    private final JsonObject root;
    private final JsonObject data;

    private YqListsRoutes(JsonObject root) {
        this.root = root;
        this.data = root.getAsJsonObject("yq_lists");
    }

    static void register(MockServer server, Map<String, MockServer.Route> routes, JsonObject data) {
        YqListsRoutes lists = new YqListsRoutes(data);
        routes.put("customer/coupon/list", lists::coupons);
        routes.put("customer/coupon/fetch", lists::fetch);
        routes.put("goods/similar/list", lists::similar);
        routes.put("browserRecords/add", lists::addRecord);
        routes.put("browserRecords/list", lists::records);
        routes.put("collect/add", lists::collect);
        routes.put("collect/list", lists::collects);
        routes.put("goods/guessLike", lists::guessLike);
        routes.put("brand/valid", lists::brandValid);
        routes.put("coupon/issue/add", lists::issue);
        routes.put("coupon/cart/search", lists::cartSearch);
    }

    /** FetchedCouponModel: the user's coupons, newest first; a coupon whose end date has passed is expired (isexpire 2) */
    private Object coupons(MockServer.Request r) {
        List<JsonObject> mine = new ArrayList<>();
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (coupon.get("userId").getAsString().equals(r.param("userId"))) {
                    mine.add(fetched(coupon));
                }
            }
        }
        mine.sort(NEWEST_FIRST);
        return YqCoreRoutes.ok(page(mine, r));
    }

    /** BaseModel: the user fetches an item's coupon (type 1, 3, 4) or a brand coupon (type 2, by couponId) */
    private Object fetch(MockServer.Request r) {
        String userId = r.param("userId");
        if (userId.isEmpty()) {
            return YqCoreRoutes.fail(401, "请先登录");
        }
        JsonObject coupon;
        if (!r.param("itemId").isEmpty()) {
            JsonObject goods = goods(r.param("itemId"));
            if (goods == null) {
                return YqCoreRoutes.fail(404, "商品不存在");
            }
            coupon = fromGoods(goods);
            coupon.addProperty("type", intParam(r, "type", 1));
        } else {
            JsonObject brandCoupon = find(data.getAsJsonArray("brandCoupons"), "couponId", r.param("couponId"));
            if (brandCoupon == null) {
                return YqCoreRoutes.fail(404, "优惠券不存在");
            }
            coupon = brandCoupon.deepCopy();
            coupon.remove("couponId");
            coupon.addProperty("type", 2);
            coupon.addProperty("relatedId", r.param("couponId"));
        }
        coupon.addProperty("userId", userId);
        coupon.addProperty("createTime", System.currentTimeMillis());
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("coupons")) {
                JsonObject had = e.getAsJsonObject();
                if (had.get("userId").getAsString().equals(userId)
                        && had.get("relatedId").getAsString().equals(coupon.get("relatedId").getAsString())) {
                    return YqCoreRoutes.fail(201, "您已领过了哦");
                }
            }
            data.getAsJsonArray("coupons").add(coupon);
        }
        return YqCoreRoutes.ok("领取成功");
    }

    /** SimilarGoodsModel: the other goods of the item's category, best selling first */
    private Object similar(MockServer.Request r) {
        JsonObject item = goods(r.param("itemId"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (item != null && goods != item && goods.get("category").equals(item.get("category"))) {
                found.add(goods);
            }
        }
        found.sort(BEST_SELLING);
        return YqCoreRoutes.ok(page(found, r));
    }

    /** a goods page seen: its record replaces the user's earlier one of the same item */
    private Object addRecord(MockServer.Request r) {
        String userId = r.param("userId");
        String itemId = r.param("itemId");
        if (userId.isEmpty() || goods(itemId) == null) {
            return YqCoreRoutes.fail(404, "商品不存在");
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("itemId", itemId);
        record.addProperty("type", intParam(r, "type", 1));
        record.addProperty("offShelves", intParam(r, "offShelves", 0));
        record.addProperty("createTime", System.currentTimeMillis());
        synchronized (data) {
            JsonArray records = data.getAsJsonArray("records");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject had = records.get(i).getAsJsonObject();
                if (had.get("userId").getAsString().equals(userId) && had.get("itemId").getAsString().equals(itemId)) {
                    records.remove(i);
                }
            }
            records.add(record);
        }
        return YqCoreRoutes.ok(null);
    }

    /** ScanHistoryModel: the user's records, newest first, each as its goods' coupon (isexpire 2 when off the shelves) */
    private Object records(MockServer.Request r) {
        List<JsonObject> mine = new ArrayList<>();
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("records")) {
                JsonObject record = e.getAsJsonObject();
                JsonObject goods = goods(record.get("itemId").getAsString());
                if (goods == null || !record.get("userId").getAsString().equals(r.param("userId"))) {
                    continue;
                }
                JsonObject coupon = fetched(fromGoods(goods));
                coupon.add("type", record.get("type"));
                coupon.add("createTime", record.get("createTime"));
                if (record.get("offShelves").getAsInt() == 1) {
                    coupon.addProperty("isexpire", 2);
                }
                mine.add(coupon);
            }
        }
        mine.sort(NEWEST_FIRST);
        return YqCoreRoutes.ok(page(mine, r));
    }

    /** BaseModel: the user collects a goods (GoodsDetailActivity's 收藏), once */
    private Object collect(MockServer.Request r) {
        String userId = r.param("userId");
        if (userId.isEmpty()) {
            return YqCoreRoutes.fail(401, "请先登录");
        }
        if (goods(r.param("itemId")) == null) {
            return YqCoreRoutes.fail(404, "商品不存在");
        }
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("collects")) {
                JsonObject had = e.getAsJsonObject();
                if (had.get("userId").getAsString().equals(userId) && had.get("itemId").getAsString().equals(r.param("itemId"))) {
                    return YqCoreRoutes.fail(201, "已经收藏过了");
                }
            }
            JsonObject collect = new JsonObject();
            collect.addProperty("userId", userId);
            collect.addProperty("itemId", r.param("itemId"));
            collect.addProperty("createTime", today());
            data.getAsJsonArray("collects").add(collect);
        }
        return YqCoreRoutes.ok(null);
    }

    /** MineCollectModel: the user's favourites, newest first, with their collection date */
    private Object collects(MockServer.Request r) {
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> collects = new ArrayList<>();
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("collects")) {
                // the latest collected first, also within one day
                collects.add(0, e.getAsJsonObject());
            }
        }
        for (JsonObject collect : collects) {
            JsonObject goods = goods(collect.get("itemId").getAsString());
            if (goods == null || !collect.get("userId").getAsString().equals(r.param("userId"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("itemId", goods.get("productId"));
            item.add("title", goods.get("itemName"));
            item.add("pic", goods.get("itemMainImg"));
            item.add("price", goods.get("itemPrice"));
            item.add("couponPrice", goods.get("couponPrice"));
            item.add("couponValueNum", goods.get("couponValueNum"));
            item.addProperty("couponEndTime", "有效期至" + endDate(goods));
            item.add("couponUrl", goods.get("itemCouponUrl"));
            item.add("couponType", goods.get("couponType"));
            item.add("shopType", goods.get("platformType"));
            item.addProperty("type", 1000);
            item.add("createTime", collect.get("createTime"));
            item.add("postFree", goods.get("postFree"));
            mine.add(item);
        }
        mine.sort(Comparator.comparing((JsonObject c) -> c.get("createTime").getAsString()).reversed());
        return YqCoreRoutes.ok(page(mine, r));
    }

    /** GuessYouLikeModel: all goods, best selling first, a page at a time */
    private Object guessLike(MockServer.Request r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            all.add(e.getAsJsonObject());
        }
        all.sort(BEST_SELLING);
        JsonObject content = new JsonObject();
        content.add("guessLikeList", page(all, r));
        return YqCoreRoutes.ok(content);
    }

    /** BaseModel: 200 while the brand's sale runs, else why not */
    private Object brandValid(MockServer.Request r) {
        JsonObject brand = find(root.getAsJsonObject("yq_home").getAsJsonArray("brands"), "brandId", r.param("brandId"));
        if (brand == null) {
            return YqCoreRoutes.fail(404, "品牌不存在");
        }
        if (brand.get("endDate").getAsString().compareTo(today()) < 0) {
            return YqCoreRoutes.fail(201, brand.get("brandName").getAsString() + "的品牌特卖已结束");
        }
        return YqCoreRoutes.ok(brand);
    }

    /** BaseModel: a coupon issue of an item (type 1 invalid coupon, 2 off the shelves, 3 wrong price), kept */
    private Object issue(MockServer.Request r) {
        int type = intParam(r, "type", 0);
        if (type < 1 || type > 3) {
            return YqCoreRoutes.fail(400, "请选择纠错类型");
        }
        if (goods(r.param("itemId")) == null && r.param("couponId").isEmpty()) {
            return YqCoreRoutes.fail(404, "商品不存在");
        }
        JsonObject report = new JsonObject();
        for (String key : new String[]{"userId", "itemId", "couponId"}) {
            report.addProperty(key, r.param(key));
        }
        report.addProperty("type", type);
        synchronized (data) {
            data.getAsJsonArray("issues").add(report);
        }
        JsonObject answer = YqCoreRoutes.ok(null);
        answer.addProperty("message", "感谢您的纠错，我们会尽快处理");
        return answer;
    }

    /** SimilarGoodsModel: of the cart's item ids ("1,2,"), the goods the server knows (with their coupons), in the cart's order */
    private Object cartSearch(MockServer.Request r) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : r.param("itemIds").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        JsonArray found = new JsonArray();
        for (String id : ids) {
            JsonObject goods = goods(id);
            if (goods != null) {
                found.add(goods);
            }
        }
        return YqCoreRoutes.ok(found);
    }

    // ------------------------------------------------------------------ helpers

    private static final Comparator<JsonObject> NEWEST_FIRST =
            Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed();
    private static final Comparator<JsonObject> BEST_SELLING =
            Comparator.comparingInt((JsonObject g) -> g.get("itemMonthSale").getAsInt()).reversed();

    /** a FetchedCoupon of the goods: its coupon as the list shows it */
    private static JsonObject fromGoods(JsonObject goods) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("type", 1);
        coupon.add("relatedId", goods.get("productId"));
        coupon.add("relatedContent", goods.get("brandId"));
        coupon.add("title", goods.get("itemName"));
        coupon.add("logo", goods.get("itemMainImg"));
        coupon.addProperty("price", "￥" + goods.get("itemPrice").getAsString());
        coupon.addProperty("des", goods.get("couponValueNum").getAsString() + "元券");
        coupon.addProperty("endDate", endDate(goods));
        coupon.add("platformType", goods.get("platformType"));
        coupon.add("taokeUrl", goods.get("itemCouponUrl"));
        coupon.add("postFree", goods.get("postFree"));
        return coupon;
    }

    /** the coupon as FetchedCoupon: its end date becomes expireDay and, once passed, isexpire 2 */
    private static JsonObject fetched(JsonObject coupon) {
        JsonObject item = coupon.deepCopy();
        String endDate = item.remove("endDate").getAsString();
        item.remove("userId");
        item.addProperty("expireDay", "有效期至" + endDate);
        item.addProperty("isexpire", endDate.compareTo(today()) < 0 ? 2 : 1);
        return item;
    }

    /** the goods of that id: those of yq_lists, then those of the other areas (yq_home, yq_search...) */
    private JsonObject goods(String productId) {
        JsonObject goods = find(data.getAsJsonArray("goods"), "productId", productId);
        for (Map.Entry<String, JsonElement> area : root.entrySet()) {
            if (goods == null && area.getKey().startsWith("yq_") && area.getValue().isJsonObject()
                    && area.getValue().getAsJsonObject().get("goods") instanceof JsonArray) {
                goods = find(area.getValue().getAsJsonObject().getAsJsonArray("goods"), "productId", productId);
            }
        }
        return goods;
    }

    /** the last day of the goods' coupon */
    static String endDate(JsonObject goods) {
        return goods.get("couponEndTime").getAsString();
    }

    private static JsonArray page(List<JsonObject> all, MockServer.Request r) {
        int pageNo = Math.max(1, intParam(r, "pageNo", 1));
        int pageSize = Math.max(1, intParam(r, "pageSize", 20));
        return YqHomeRoutes.page(all, pageNo, pageSize);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
