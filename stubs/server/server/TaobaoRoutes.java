package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The Taobao area of the server: the Taobao home and its material lists (v2/indexdtk), an item's
 * detail (v1/tbkinfo) and linking the Taobao account (v1/relation-ship). Data under "taobao".
 */
final class TaobaoRoutes {
    private final MockServer server;
    private final JsonObject taobao;

    private TaobaoRoutes(MockServer server, JsonObject data) {
        this.server = server;
        this.taobao = data.getAsJsonObject("taobao");
    }

    static void register(MockServer server, JsonObject data, Map<String, MockServer.Route> routes) {
        TaobaoRoutes area = new TaobaoRoutes(server, data);
        routes.put("GET v2/indexdtk", area::indexdtk);
        routes.put("GET v1/tbkinfo", area::tbkinfo);
        routes.put("POST v1/relation-ship", area::relationShip);
    }

    /** is_tbkindex: the home's banner, menu, material tabs and the first tab's first page; else one page of material_id */
    private Object indexdtk(MockServer.Request r) {
        if (!r.param("is_tbkindex").isEmpty()) {
            JsonArray materials = taobao.getAsJsonArray("materials");
            JsonObject result = new JsonObject();
            result.add("banner_top", taobao.get("banner_top"));
            result.add("tbkIndexIcons", taobao.get("icons"));
            result.add("footerTitle", materials);
            result.add("footerCoupon", page(materials.get(0).getAsJsonObject().get("material_id").getAsInt(), 1, 50));
            return result;
        }
        JsonObject result = new JsonObject();
        result.add("footerCoupon", page(intParam(r, "material_id", 0), intParam(r, "page_no", 1), intParam(r, "page_size", 50)));
        return result;
    }

    /** the items of a material, page pageNo (from 1) of pageSize */
    private JsonArray page(int materialId, int pageNo, int pageSize) {
        JsonArray page = new JsonArray();
        int index = 0;
        for (JsonElement element : taobao.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (!item.getAsJsonArray("materials").contains(new JsonPrimitive(materialId))) {
                continue;
            }
            if (index >= (pageNo - 1) * pageSize && index < pageNo * pageSize) {
                JsonObject coupon = item.deepCopy();
                coupon.remove("materials");
                page.add(coupon);
            }
            index++;
        }
        return page;
    }

    private Object tbkinfo(MockServer.Request r) {
        for (JsonElement element : taobao.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("item_id").getAsString().equals(r.param("item_id"))) {
                JsonObject detail = item.deepCopy();
                detail.remove("materials");
                detail.add("commissio", detail.remove("commission"));
                JsonObject smallImages = new JsonObject();
                smallImages.add("string", item.has("small_images") ? item.get("small_images") : new JsonArray());
                detail.add("small_images", smallImages);
                if (!detail.has("item_detail")) {
                    detail.add("item_detail", new JsonArray());
                }
                detail.addProperty("coupon_click_url", taobao.get("coupon_click_url").getAsString() + r.param("item_id"));
                if (!r.param("token").isEmpty()) {
                    JsonObject userinfo = new JsonObject();
                    userinfo.add("is_vip", server.requireUser(r).get("is_vip"));
                    detail.add("userinfo", userinfo);
                }
                return detail;
            }
        }
        throw new MockServer.ApiError(1, "商品不存在或已下架");
    }

    /** checks the sign (MD5 of the sorted body and query keys, as Tools.sort builds it), records the relation id */
    private Object relationShip(MockServer.Request r) {
        JsonObject user = server.requireUser(r);
        String sessionKey = JsonParser.parseString(r.body).getAsJsonObject().get("tb_session_key").getAsString();
        Map<String, String> signed = new TreeMap<>();
        signed.put("tb_session_key", sessionKey);
        signed.put("timestamp", r.param("timestamp"));
        signed.put("token", r.param("token"));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        if (sessionKey.isEmpty() || !md5(text.toString()).equals(r.param("sign"))) {
            throw new MockServer.ApiError(1, "签名错误");
        }
        String relationId = String.valueOf(2000000000L + Math.abs((long) sessionKey.hashCode()) % 1000000000L);
        synchronized (user) {
            user.addProperty("relation_id", relationId);
        }
        JsonObject result = new JsonObject();
        result.addProperty("relation_id", relationId);
        return result;
    }

    private static int intParam(MockServer.Request r, String name, int fallback) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
