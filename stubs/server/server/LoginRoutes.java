package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Login area of {@link MockServer}: v1/login for third-party accounts (from_platform + open_id:
 * a known account logs in, an unknown one gets no phone and is sent to bind one), v1/bind (the SMS
 * code checked as for phone login, then the account is tied to that phone's user) and
 * v1/activity/freevip (the free membership, once per user). Accounts live under "third_accounts"
 * in data.json.
 */
final class LoginRoutes {
    private final JsonObject data;
    /** token → user id, shared with MockServer */
    private final Map<String, Integer> tokens;
    /** MockServer's phone + SMS code login: checks the code, finds or creates the user, issues a token */
    private final MockServer.Route phoneLogin;
    private final Function<MockServer.Request, JsonObject> requireUser;

    LoginRoutes(JsonObject data, Map<String, Integer> tokens, MockServer.Route phoneLogin, Function<MockServer.Request, JsonObject> requireUser) {
        this.data = data;
        this.tokens = tokens;
        this.phoneLogin = phoneLogin;
        this.requireUser = requireUser;
    }

    void register(Map<String, MockServer.Route> routes) {
        routes.put("POST v1/login", this::login);
        routes.put("POST v1/bind", this::bind);
        routes.put("POST v1/activity/freevip", this::freeVip);
    }

    private Object login(MockServer.Request r) {
        String openId = r.param("open_id");
        if (openId.isEmpty()) {
            return phoneLogin.answer(r);
        }
        JsonObject account = account(r.param("from_platform"), openId);
        if (account == null) {
            // not bound yet: no phone and no token, the app asks for a phone
            JsonObject unbound = new JsonObject();
            unbound.addProperty("from_platform", Integer.parseInt(r.param("from_platform")));
            unbound.addProperty("nick_name", r.param("nick_name"));
            unbound.addProperty("header_icon", r.param("header_icon"));
            unbound.addProperty("telephone", "");
            return unbound;
        }
        JsonObject user = userByPhone(account.get("telephone").getAsString());
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsInt());
        JsonObject info = user.deepCopy();
        info.addProperty("token", token);
        return info;
    }

    private Object bind(MockServer.Request r) {
        if (r.param("open_id").isEmpty()) {
            throw new MockServer.ApiError(1, "缺少第三方账号");
        }
        JsonObject user = (JsonObject) phoneLogin.answer(r);
        JsonArray accounts = data.getAsJsonArray("third_accounts");
        synchronized (accounts) {
            JsonObject account = account(r.param("from_platform"), r.param("open_id"));
            if (account == null) {
                account = new JsonObject();
                account.addProperty("from_platform", r.param("from_platform"));
                account.addProperty("open_id", r.param("open_id"));
                accounts.add(account);
            }
            account.addProperty("telephone", user.get("telephone").getAsString());
        }
        return user;
    }

    private Object freeVip(MockServer.Request r) {
        JsonObject user = requireUser.apply(r);
        synchronized (user) {
            if (!user.get("vip_code").getAsString().isEmpty()) {
                throw new MockServer.ApiError(1, "已领取过免费会员");
            }
            user.addProperty("vip_code", "FREE" + user.get("id").getAsInt());
            MemberRoutes.makeVip(user, data.get("free_vip_days").getAsInt());
        }
        return "领取成功";
    }

    private JsonObject userByPhone(String phone) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (phone.equals(element.getAsJsonObject().get("telephone").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw new MockServer.ApiError(1, "账号不存在");
    }

    private JsonObject account(String platform, String openId) {
        for (JsonElement element : data.getAsJsonArray("third_accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("from_platform").getAsString().equals(platform) && account.get("open_id").getAsString().equals(openId)) {
                return account;
            }
        }
        return null;
    }
}
