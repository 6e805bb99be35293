package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static server.YqCoreRoutes.find;
import static server.YqCoreRoutes.intParam;

/**
 * Home tab of the older classes (cn.cyteza.youquan): the switches, hot keys and categories;
 * the home popup; the "精选" header (banners, hot goods, brands, the flash-sale entry, real-time
 * sales); a category's goods (paged, sorted by type: 1 default, 2 sales, 3 popularity, 4 coupon
 * price high to low, 5 low to high) with its sub-categories and brand banners; the real-time sales
 * rank; the flash-sale sessions (computed from the clock and "saleHours") and their stock; special
 * sales by category, special id or keyword; a goods' detail and coupon link (of any area's goods); brands and
 * a brand's goods. Data: "yq_home" in data.json.
 */
final class YqHomeRoutes {
    private final JsonObject data;
    /** all of data.json: a goods detail is looked up in every area's "goods" */
    private final JsonObject all;
    /** saleGoodsId → stock left, after the grabs recorded here */
    private final Map<String, Integer> stock = new ConcurrentHashMap<>();

    private YqHomeRoutes(JsonObject all) {
        this.all = all;
        this.data = all.getAsJsonObject("yq_home");
    }

    static void register(MockServer server, Map<String, MockServer.Route> routes, JsonObject data) {
        YqHomeRoutes home = new YqHomeRoutes(data);
        routes.put("home/init", home::init);
        routes.put("home/dialog", r -> YqCoreRoutes.ok(home.data.get("dialog")));
        routes.put("home/top", home::top);
        routes.put("home/category/goods", home::categoryGoods);
        routes.put("sales/realtime", home::realtime);
        routes.put("sales/limit", home::limitSales);
        routes.put("sales/limit/reduce", home::reduce);
        routes.put("special/category", r -> home.special(r, home.inCategory(r.param("categoryId")), null));
        routes.put("special/item", home::specialItem);
        routes.put("special/keyword", home::specialKeyword);
        routes.put("goods/detail", home::detail);
        routes.put("goods/coupon/detail", home::couponDetail);
        routes.put("brand/list", r -> YqCoreRoutes.ok(home.brands()));
        routes.put("brand/goods", home::brandGoods);
    }

    /** HomeNewInitModel: the switches, the hot keys and the categories (id and name) */
    private Object init(MockServer.Request r) {
        JsonObject content = data.getAsJsonObject("init").deepCopy();
        JsonArray categories = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject category = new JsonObject();
            category.add("categoryId", e.getAsJsonObject().get("categoryId"));
            category.add("categoryName", e.getAsJsonObject().get("categoryName"));
            categories.add(category);
        }
        content.add("categoryList", categories);
        return YqCoreRoutes.ok(content);
    }

    /** HomeTopModel: banners, activity banners, hot goods, brands, the flash-sale entry and the real-time goods */
    private Object top(MockServer.Request r) {
        JsonObject content = new JsonObject();
        content.add("bannerList", data.get("banners"));
        content.add("activityBanner", data.get("activityBanner"));
        JsonObject hot = new JsonObject();
        hot.add("goodsList", byIds(data.getAsJsonArray("hot")));
        content.add("hot", hot);
        content.add("brandShopList", brands());
        JsonObject seckill = new JsonObject();
        seckill.add("pic", data.get("seckillPic"));
        int[] session = session(0);
        seckill.addProperty("nextTime", String.format("%02d:00", session[1]));
        seckill.addProperty("lastTime", session[2]);
        content.add("seckillBannerDto", seckill);
        content.add("realGoods", byIds(data.getAsJsonArray("real")));
        // the list header counts down to the next update, every four hours
        Calendar now = Calendar.getInstance();
        long sinceSlot = ((now.get(Calendar.HOUR_OF_DAY) % 4) * 3600L + now.get(Calendar.MINUTE) * 60L
                + now.get(Calendar.SECOND)) * 1000L;
        content.addProperty("lasttime", 4 * 3600 * 1000L - sinceSlot);
        return YqCoreRoutes.ok(content);
    }

    /** HomeBomModel: a page of the category's goods ("0" is every goods), the first carrying the total count */
    private Object categoryGoods(MockServer.Request r) {
        String categoryId = r.param("categoryId");
        JsonObject category = find(data.getAsJsonArray("categories"), "categoryId", categoryId);
        if (category == null) {
            return YqCoreRoutes.fail(404, "没有这个分类");
        }
        List<JsonObject> goods = sorted(inCategory(categoryId), intParam(r, "type", 1));
        int pageNo = Math.max(1, intParam(r, "pageNo", 1));
        JsonArray page = page(goods, pageNo, intParam(r, "pageSize", 20));
        if (page.size() > 0) {
            page.get(0).getAsJsonObject().addProperty("count", goods.size());
        }
        JsonObject content = new JsonObject();
        content.add("goodsList", page);
        content.add("pidType", category.get("pidType"));
        JsonArray banners = new JsonArray();
        if (pageNo == 1) {
            content.add("secondCategoryList", category.has("subCategories") ? category.get("subCategories") : new JsonArray());
            for (JsonElement e : data.getAsJsonArray("brands")) {
                if (e.getAsJsonObject().get("homeCategory").getAsString().equals(categoryId)) {
                    banners.add(brandBanner(e.getAsJsonObject()));
                }
            }
        }
        content.add("bannerList", banners);
        return YqCoreRoutes.ok(content);
    }

    /** RealTimeGoodsModel: the real-time goods, best selling first, a page at a time, and the seconds left in this hour */
    private Object realtime(MockServer.Request r) {
        List<JsonObject> goods = toList(byIds(data.getAsJsonArray("real")));
        goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("itemMonthSale").getAsInt()).reversed());
        JsonObject content = new JsonObject();
        content.add("list", page(goods, Math.max(1, intParam(r, "pageNo", 1)), intParam(r, "pageSize", 20)));
        Calendar now = Calendar.getInstance();
        content.addProperty("lastTime", 3600 - now.get(Calendar.MINUTE) * 60 - now.get(Calendar.SECOND));
        return YqCoreRoutes.ok(content);
    }

    /**
     * LimitSalesModel: the session asked for (type -1 previous, 0 current, 1 next), the three
     * sessions' start times and the seconds to the end of the current one.
     */
    private Object limitSales(MockServer.Request r) {
        int type = intParam(r, "type", 0);
        JsonArray sales = data.getAsJsonObject("sales").getAsJsonArray(String.valueOf(type));
        if (sales == null) {
            return YqCoreRoutes.fail(400, "没有这一场");
        }
        int[] session = session(type);
        JsonArray list = new JsonArray();
        for (JsonElement e : sales) {
            JsonObject sale = e.getAsJsonObject().deepCopy();
            JsonObject goods = goods(sale.get("productId").getAsString());
            sale.add("itemName", goods.get("itemName"));
            sale.add("itemMainImg", goods.get("itemMainImg"));
            sale.add("itemPrice", goods.get("itemPrice"));
            sale.add("itemCouponUrl", goods.get("itemCouponUrl"));
            sale.addProperty("stock", stock(sale));
            list.add(sale);
        }
        JsonObject content = new JsonObject();
        int[] previous = session(-1);
        int[] next = session(1);
        content.addProperty("times", String.format("%02d:00,%02d:00,%02d:00", previous[0], session(0)[0], next[0]));
        content.addProperty("lastTime", session[2]);
        content.add("list", list);
        return YqCoreRoutes.ok(content);
    }

    /** a grab of a flash-sale goods: its stock changes by the sent num (the app sends -1) unless that goes below none */
    private Object reduce(MockServer.Request r) {
        for (Map.Entry<String, JsonElement> session : data.getAsJsonObject("sales").entrySet()) {
            JsonObject sale = find(session.getValue().getAsJsonArray(), "saleGoodsId", r.param("saleGoodsId"));
            if (sale != null) {
                int left = stock(sale) + intParam(r, "num", -1);
                if (left < 0) {
                    return YqCoreRoutes.fail(400, "已抢光");
                }
                stock.put(sale.get("saleGoodsId").getAsString(), left);
                return YqCoreRoutes.ok(left);
            }
        }
        return YqCoreRoutes.fail(404, "没有这个抢购商品");
    }

    /** SpecialSaleModel for a special by its id */
    private Object specialItem(MockServer.Request r) {
        JsonObject special = find(data.getAsJsonArray("specials"), "itemId", r.param("itemId"));
        if (special == null) {
            return YqCoreRoutes.fail(404, "专场已结束");
        }
        return special(r, toList(byIds(special.getAsJsonArray("goods"))), special);
    }

    /** SpecialSaleModel for a keyword: the goods whose name holds it, sorted by type, within the special when one is given */
    private Object specialKeyword(MockServer.Request r) {
        String keyword = r.param("keyword").trim();
        JsonObject special = find(data.getAsJsonArray("specials"), "itemId", r.param("itemId"));
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : special == null ? allGoods() : toList(byIds(special.getAsJsonArray("goods")))) {
            if (g.get("itemName").getAsString().contains(keyword)) {
                goods.add(g);
            }
        }
        return special(r, sorted(goods, intParam(r, "type", 1)), special);
    }

    /**
     * One page of a special's goods; page 1 also brings the related keys and, when the special
     * has fewer goods than a page, the best selling others as recommendations.
     */
    private Object special(MockServer.Request r, List<JsonObject> goods, JsonObject special) {
        int pageNo = Math.max(1, intParam(r, "pageNo", 1));
        int pageSize = intParam(r, "pageSize", 20);
        JsonObject content = new JsonObject();
        content.add("goods", page(goods, pageNo, pageSize));
        content.addProperty("isChangeKeyword", special == null ? "1" : special.get("isChangeKeyword").getAsString());
        JsonArray keywords = new JsonArray();
        JsonArray rem = new JsonArray();
        if (pageNo == 1) {
            if (special != null) {
                keywords = special.getAsJsonArray("keywords");
            } else {
                // the search keys other than the keyword that names of the found goods' categories hold, so each finds goods
                Set<String> names = new HashSet<>();
                for (JsonObject g : goods) {
                    for (JsonObject other : inCategory(g.get("categoryId").getAsString())) {
                        names.add(other.get("itemName").getAsString());
                    }
                }
                for (JsonElement category : all.getAsJsonObject("yq_search").getAsJsonArray("categories")) {
                    for (JsonElement key : category.getAsJsonObject().getAsJsonArray("keys")) {
                        if (keywords.size() < 6 && !key.getAsString().equals(r.param("keyword").trim())
                                && names.stream().anyMatch(name -> name.contains(key.getAsString()))) {
                            keywords.add(key);
                        }
                    }
                }
            }
            if (goods.size() < pageSize) {
                List<JsonObject> others = sorted(allGoods(), 2);
                others.removeIf(g -> goods.contains(g));
                for (int i = 0; i < others.size() && i < 4; i++) {
                    rem.add(others.get(i));
                }
            }
        }
        content.add("keywords", keywords);
        content.add("remGoods", rem);
        return YqCoreRoutes.ok(content);
    }

    /** SingleGoodsDetailModel: the goods' coupon link and what to share */
    private Object detail(MockServer.Request r) {
        JsonObject goods = anyGoods(r.param("itemId"));
        if (goods == null) {
            return YqCoreRoutes.fail(404, "商品已下架");
        }
        JsonObject info = new JsonObject();
        info.add("itemCouponUrl", goods.get("itemCouponUrl"));
        info.add("match", goods.get("matchStatus"));
        JsonObject share = new JsonObject();
        share.add("shareTitle", goods.get("itemName"));
        share.addProperty("shareDes", "券后" + goods.get("couponPrice").getAsString() + "元");
        share.add("sharePic", goods.get("itemMainImg"));
        share.add("shareUrl", goods.get("itemCouponUrl"));
        JsonObject content = new JsonObject();
        content.add("goodsInfo", info);
        content.add("share", share);
        return YqCoreRoutes.ok(content);
    }

    /** GoodsDetailModel: the goods' pictures, coupon, shop and up to four others of its category */
    private Object couponDetail(MockServer.Request r) {
        JsonObject goods = anyGoods(r.param("itemId"));
        if (goods == null) {
            return YqCoreRoutes.fail(404, "商品已下架");
        }
        JsonObject content = goods.has("shop") ? goods.getAsJsonObject("shop").deepCopy() : new JsonObject();
        content.add("title", goods.get("itemName"));
        JsonArray covers = new JsonArray();
        covers.add(goods.get("itemMainImg"));
        if (goods.has("hotPic")) {
            covers.add(goods.get("hotPic"));
        }
        content.add("coverPics", covers);
        content.add("detailPics", goods.get("detailPics"));
        content.add("shopType", goods.get("platformType"));
        content.add("monthSales", goods.get("itemMonthSale"));
        content.add("place", goods.get("place"));
        content.add("postFree", goods.get("postFree"));
        content.addProperty("shopShowFlag", goods.has("shop"));
        content.add("shopName", goods.get("shopName"));
        content.add("shopPic", goods.get("itemMainImg"));
        JsonObject coupon = new JsonObject();
        coupon.add("price", goods.get("itemPrice"));
        coupon.add("couponPrice", goods.get("couponPrice"));
        coupon.add("couponValueNum", goods.get("couponValueNum"));
        coupon.addProperty("couponDisplay", "至" + YqListsRoutes.endDate(goods));
        coupon.add("couponUrl", goods.get("itemCouponUrl"));
        content.add("coupon", coupon);
        JsonArray recommend = new JsonArray();
        for (JsonObject other : goods.has("categoryId") ? inCategory(goods.get("categoryId").getAsString()) : new ArrayList<JsonObject>()) {
            if (other != goods && recommend.size() < 4) {
                recommend.add(other);
            }
        }
        content.add("recommendGoods", recommend);
        return YqCoreRoutes.ok(content);
    }

    /** BrandGoodsModel: the brand as a banner with all its goods */
    private Object brandGoods(MockServer.Request r) {
        JsonObject brand = find(data.getAsJsonArray("brands"), "brandId", r.param("brandId"));
        return brand == null ? YqCoreRoutes.fail(404, "没有这个品牌") : YqCoreRoutes.ok(brandBanner(brand));
    }

    private JsonArray brands() {
        JsonArray brands = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("brands")) {
            JsonObject brand = e.getAsJsonObject().deepCopy();
            brand.remove("homeCategory");
            brands.add(brand);
        }
        return brands;
    }

    /** BannerModel of a brand: its picture and its goods as CommonGoodsModel */
    private JsonObject brandBanner(JsonObject brand) {
        JsonObject banner = new JsonObject();
        banner.addProperty("bannerType", 0);
        banner.add("brandId", brand.get("brandId"));
        banner.addProperty("quanAppadid", "brand-" + brand.get("brandId").getAsString());
        banner.add("pic", brand.get("pic"));
        banner.add("title", brand.get("brandName"));
        JsonArray list = new JsonArray();
        // the brand's goods of the home and of the lists ("yq_lists")
        List<JsonObject> goods = allGoods();
        goods.addAll(toList(all.getAsJsonObject("yq_lists").getAsJsonArray("goods")));
        for (JsonObject g : goods) {
            if (g.has("brandId") && g.get("brandId").equals(brand.get("brandId"))) {
                JsonObject common = new JsonObject();
                common.add("productId", g.get("productId"));
                common.add("pic", g.get("itemMainImg"));
                common.add("salePrice", g.get("itemPrice"));
                common.add("couponPrice", g.get("couponPrice"));
                common.add("couponValueShow", g.get("couponValue"));
                common.addProperty("couponType", g.get("couponType").getAsString());
                common.add("matchStatus", g.get("matchStatus"));
                list.add(common);
            }
        }
        banner.add("goodsList", list);
        return banner;
    }

    /** the goods of a category or sub-category; "0" is every goods */
    private List<JsonObject> inCategory(String categoryId) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : allGoods()) {
            if ("0".equals(categoryId) || g.get("categoryId").getAsString().equals(categoryId)
                    || g.get("subCategoryId").getAsString().equals(categoryId)) {
                goods.add(g);
            }
        }
        return goods;
    }

    /**
     * {start hour, the next session's start hour, seconds to the next session} of the session
     * offset from the current one (-1 previous, 0 current, 1 next), from the clock and saleHours
     */
    private int[] session(int offset) {
        List<Integer> hours = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("saleHours")) {
            hours.add(e.getAsInt());
        }
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int current = hours.size() - 1;
        for (int i = 0; i < hours.size(); i++) {
            if (hours.get(i) <= hour) {
                current = i;
            }
        }
        int n = hours.size();
        int index = ((current + offset) % n + n) % n;
        int nextHour = hours.get((current + 1) % n);
        int secondsNow = hour * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        int untilNext = (nextHour * 3600 - secondsNow + 24 * 3600) % (24 * 3600);
        return new int[]{hours.get(index), hours.get((index + 1) % n), untilNext};
    }

    private int stock(JsonObject sale) {
        return stock.getOrDefault(sale.get("saleGoodsId").getAsString(), sale.get("stock").getAsInt());
    }

    /** sorted by type: 1 as listed, 2 sales, 3 popularity, 4 coupon price high to low, 5 low to high */
    static List<JsonObject> sorted(List<JsonObject> goods, int type) {
        List<JsonObject> list = new ArrayList<>(goods);
        switch (type) {
            case 2:
                list.sort(Comparator.comparingInt((JsonObject g) -> g.get("itemMonthSale").getAsInt()).reversed());
                break;
            case 3:
                list.sort(Comparator.comparingInt((JsonObject g) -> g.get("hot").getAsInt()).reversed());
                break;
            case 4:
                list.sort(Comparator.comparingDouble((JsonObject g) -> g.get("couponPrice").getAsDouble()).reversed());
                break;
            case 5:
                list.sort(Comparator.comparingDouble((JsonObject g) -> g.get("couponPrice").getAsDouble()));
                break;
            default:
                break;
        }
        return list;
    }

    static JsonArray page(List<JsonObject> list, int pageNo, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < list.size() && i < pageNo * pageSize; i++) {
            page.add(list.get(i).deepCopy());
        }
        return page;
    }

    private List<JsonObject> allGoods() {
        return toList(data.getAsJsonArray("goods"));
    }

    private JsonObject goods(String productId) {
        return find(data.getAsJsonArray("goods"), "productId", productId);
    }

    /** the goods of this area, else of any other area's "goods" */
    private JsonObject anyGoods(String productId) {
        JsonObject goods = goods(productId);
        for (Map.Entry<String, JsonElement> area : all.entrySet()) {
            if (goods == null && area.getKey().startsWith("yq_") && area.getValue().getAsJsonObject().has("goods")) {
                goods = find(area.getValue().getAsJsonObject().getAsJsonArray("goods"), "productId", productId);
            }
        }
        return goods;
    }

    private JsonArray byIds(JsonArray ids) {
        JsonArray goods = new JsonArray();
        for (JsonElement id : ids) {
            goods.add(goods(id.getAsString()));
        }
        return goods;
    }

    private static List<JsonObject> toList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }
}
