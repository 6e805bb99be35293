package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The older classes (cn.cyteza.youquan): their answers are the model's own JSON,
 * {"code":200,"message":"success","content":...}, built by {@link #ok} and {@link #fail}.
 * Their data is under "yq_core" in data.json.
 */
final class YqCoreRoutes {
    private YqCoreRoutes() {
    }

    static void register(MockServer server, Map<String, MockServer.Route> routes, JsonObject data) {
        JsonObject core = data.getAsJsonObject("yq_core");
        JsonObject mine = data.getAsJsonObject("yq_mine");
        routes.put("customer/user/dashboard", r -> {
            synchronized (mine) {
                return dashboard(core, YqMineRoutes.tokenUser(mine, r));
            }
        });
        routes.put("home/loading", r -> loading(core));
    }

    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * the start screen's summary: a visitor (no user for the token) is new and gets the sum of the
     * new-user coupons; a signed-in user (of "yq_mine") gets the days since registering and the money saved so far
     */
    static JsonObject dashboard(JsonObject core, JsonObject user) {
        JsonObject content = new JsonObject();
        content.addProperty("isNew", user == null);
        if (user == null) {
            double sum = 0;
            for (JsonElement coupon : core.getAsJsonArray("newUserCoupons")) {
                sum += coupon.getAsJsonObject().get("value").getAsDouble();
            }
            content.addProperty("registerDay", "0");
            content.addProperty("couponMoney", sum);
        } else {
            long registered = user.get("registerTime").getAsLong();
            content.addProperty("registerDay", String.valueOf((System.currentTimeMillis() - registered) / DAY + 1));
            content.addProperty("couponMoney", user.get("savedMoney").getAsDouble());
        }
        return ok(content);
    }

    /** the start posters whose time window holds now */
    static JsonObject loading(JsonObject core) {
        long now = System.currentTimeMillis();
        JsonArray posters = new JsonArray();
        for (JsonElement element : core.getAsJsonArray("loading")) {
            JsonObject poster = element.getAsJsonObject();
            if (poster.get("startTime").getAsLong() <= now && now < poster.get("endTime").getAsLong()) {
                posters.add(poster);
            }
        }
        return ok(posters);
    }

    /** {"code":200,"message":"success","content":content} */
    static JsonObject ok(Object content) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "success");
        answer.add("content", new Gson().toJsonTree(content));
        return answer;
    }

    /** {"code":code,"message":message} */
    static JsonObject fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    /** the record of array whose key holds value (a missing key holds "") */
    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonElement held = e.getAsJsonObject().get(key);
            if (value.equals(held == null || held.isJsonNull() ? "" : held.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** the request's parameter as a number, or fallback when it is none */
    static int intParam(MockServer.Request r, String name, int fallback) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
