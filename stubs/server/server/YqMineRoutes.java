package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.YqCoreRoutes.find;
import static server.YqCoreRoutes.intParam;

/**
 * The user of the older classes (cn.cyteza.youquan): the phone code it sent and then
 * checks (register, reset), the users it registered and the tokens it issued (password login),
 * the profile, style and gender, the daily sign-in with its score records, the turntable draw with
 * its records, feedback, the FAQ and the share data; a third-party account logs in by its openId. Data: "yq_mine" in data.json (users, styles,
 * sign and prize rules, FAQ, share); what the app changes is kept in memory. The user of a request
 * is the one its token was issued to, else the one its userId names.
 */
final class YqMineRoutes {
    private final MockServer server;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();

    private YqMineRoutes(MockServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    static void register(MockServer server, Map<String, MockServer.Route> routes, JsonObject data) {
        YqMineRoutes mine = new YqMineRoutes(server, data.getAsJsonObject("yq_mine"));
        routes.put("customer/securityCode", mine::securityCode);
        routes.put("customer/register", mine::register);
        routes.put("customer/login", mine::login);
        routes.put("customer/resetPwd", mine::resetPwd);
        routes.put("customer/thirdLogin", mine::thirdLogin);
        routes.put("customer/info", r -> mine.withUser(r, user -> YqCoreRoutes.ok(info(user))));
        routes.put("customer/user/update", mine::update);
        routes.put("customer/user/getuserstyle", mine::getUserStyle);
        routes.put("customer/user/setuserstyle", mine::setUserStyle);
        routes.put("customer/modifyGender", mine::modifyGender);
        routes.put("customer/count", r -> mine.withUser(r, user -> YqCoreRoutes.ok(couponCount(data, user))));
        routes.put("customer/advice/add", mine::advice);
        routes.put("customer/newMainsign", mine::sign);
        routes.put("customer/signin/status", r -> {
            // a visitor is not signed in
            synchronized (mine.data) {
                JsonObject user = mine.user(r);
                JsonObject status = new JsonObject();
                status.addProperty("signin", user != null && today().equals(string(user, "lastSign")));
                return YqCoreRoutes.ok(status);
            }
        });
        routes.put("customer/sign/notice", r -> mine.withUser(r, user -> {
            user.addProperty("notice", "1".equals(r.param("notice")) ? 1 : 0);
            return YqCoreRoutes.ok(null);
        }));
        routes.put("customer/score/list", r -> mine.withUser(r, user -> YqCoreRoutes.ok(mine.records("scoreRecords", user, r))));
        routes.put("lottery/content", r -> YqCoreRoutes.ok(mine.prizes()));
        routes.put("lottery/lottery", mine::lottery);
        routes.put("lottery/lotteryList", r -> mine.withUser(r, user -> YqCoreRoutes.ok(mine.records("lotteryRecords", user, r))));
        routes.put("score/commonProblem", r -> YqCoreRoutes.ok(mine.data.get("faq")));
        routes.put("user/getsharedata", mine::share);
    }

    private interface UserRoute {
        Object answer(JsonObject user);
    }

    /** runs route for the request's user, or answers 401 when there is none */
    private Object withUser(MockServer.Request r, UserRoute route) {
        synchronized (data) {
            JsonObject user = user(r);
            return user == null ? YqCoreRoutes.fail(401, "请先登录") : route.answer(user);
        }
    }

    private JsonObject user(MockServer.Request r) {
        JsonObject user = tokenUser(data, r);
        if (user != null) {
            return user;
        }
        return r.param("userId").isEmpty() ? null : find(data.getAsJsonArray("users"), "userId", r.param("userId"));
    }

    /** the user of mine ("yq_mine") the request's token was issued to, or null */
    static JsonObject tokenUser(JsonObject mine, MockServer.Request r) {
        return r.param("token").isEmpty() ? null : find(mine.getAsJsonArray("users"), "token", r.param("token"));
    }

    // ------------------------------------------------------------------ accounts

    /** BaseModel: a 6-digit code to the phone; type 0 for a new user, 1 for a registered one (reset) */
    private Object securityCode(MockServer.Request r) {
        String phone = r.param("phone");
        if (!phone.matches("1\\d{10}")) {
            return YqCoreRoutes.fail(400, "请输入正确的手机号");
        }
        boolean registered;
        synchronized (data) {
            registered = find(data.getAsJsonArray("users"), "phone", phone) != null;
        }
        if ("1".equals(r.param("type")) && !registered) {
            return YqCoreRoutes.fail(404, "该手机号还没有注册");
        }
        if (!"1".equals(r.param("type")) && registered) {
            return YqCoreRoutes.fail(409, "该手机号已注册，请直接登录");
        }
        server.codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return YqCoreRoutes.ok(null);
    }

    /** the code last sent to the phone matches; it is used up */
    private boolean checkCode(MockServer.Request r) {
        String code = server.codes.get(r.param("phone"));
        if (code == null || !code.equals(r.param("code"))) {
            return false;
        }
        server.codes.remove(r.param("phone"));
        return true;
    }

    /** RegisterModel: a new user with the phone, password, gender and age group, logged in */
    private Object register(MockServer.Request r) {
        String password = r.param("password");
        if (password.length() < 6) {
            return YqCoreRoutes.fail(400, "密码长度不能少于6位");
        }
        synchronized (data) {
            JsonArray users = data.getAsJsonArray("users");
            String phone = r.param("phone");
            if (find(users, "phone", phone) != null) {
                return YqCoreRoutes.fail(409, "该手机号已注册，请直接登录");
            }
            if (!checkCode(r)) {
                return YqCoreRoutes.fail(400, "验证码错误");
            }
            JsonObject user = newUser(users, phone, password);
            int gender = intParam(r, "gender", 0);
            user.addProperty("gender", gender == 1 || gender == 2 ? gender : 0); // else not chosen (the guide's mark 100)
            user.addProperty("ageGroups", intParam(r, "ageGroups", 0));
            return YqCoreRoutes.ok(loggedIn(user));
        }
    }

    /** RegisterModel: the user with this phone and password, with a new token */
    private Object login(MockServer.Request r) {
        synchronized (data) {
            JsonObject user = find(data.getAsJsonArray("users"), "phone", r.param("phone"));
            if (user == null || r.param("phone").isEmpty() || !string(user, "password").equals(r.param("password"))) {
                return YqCoreRoutes.fail(401, "手机号或密码错误");
            }
            return YqCoreRoutes.ok(loggedIn(user));
        }
    }

    /**
     * RegisterModel: the user of this third-party account (type 1 weibo, 2 taobao, 4 qq, 20 weixin
     * and its openId), registered with its nickname, avatar and gender ("0" male) the first time
     */
    private Object thirdLogin(MockServer.Request r) {
        if (r.param("openId").isEmpty()) {
            return YqCoreRoutes.fail(400, "登录失败，请重试");
        }
        String account = r.param("type") + ":" + r.param("openId");
        synchronized (data) {
            JsonArray users = data.getAsJsonArray("users");
            JsonObject user = find(users, "account", account);
            if (user == null) {
                user = newUser(users, "", "");
                user.addProperty("account", account);
                user.addProperty("nickName", r.param("nickname"));
                user.addProperty("headImg", r.param("avatar"));
                user.addProperty("gender", "0".equals(r.param("gender")) ? 1 : "1".equals(r.param("gender")) ? 2 : 0);
            }
            return YqCoreRoutes.ok(loggedIn(user));
        }
    }

    /** BaseModel: a new password for the phone, with the code sent to it */
    private Object resetPwd(MockServer.Request r) {
        if (r.param("password").length() < 6) {
            return YqCoreRoutes.fail(400, "密码长度不能少于6位");
        }
        synchronized (data) {
            JsonObject user = find(data.getAsJsonArray("users"), "phone", r.param("phone"));
            if (user == null) {
                return YqCoreRoutes.fail(404, "该手机号还没有注册");
            }
            if (!checkCode(r)) {
                return YqCoreRoutes.fail(400, "验证码错误");
            }
            user.addProperty("password", r.param("password"));
            // a new password ends the sessions of the old one
            user.remove("token");
        }
        JsonObject answer = YqCoreRoutes.ok(null);
        answer.addProperty("message", "密码修改成功，请重新登录");
        return answer;
    }

    /** a user with the next id, added to users */
    private static JsonObject newUser(JsonArray users, String phone, String password) {
        int id = 0;
        for (JsonElement e : users) {
            id = Math.max(id, Integer.parseInt(string(e.getAsJsonObject(), "userId")));
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", String.valueOf(id + 1));
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nickName", phone.isEmpty() ? "" : "有券用户" + phone.substring(phone.length() - 4));
        user.addProperty("headImg", "");
        user.addProperty("gender", 0);
        user.addProperty("ageGroups", 0);
        user.addProperty("birthday", "");
        user.addProperty("score", 0);
        user.addProperty("notice", 1);
        user.addProperty("signDays", 0);
        user.add("shopping", new JsonArray());
        user.addProperty("registerTime", System.currentTimeMillis());
        user.addProperty("savedMoney", 0);
        users.add(user);
        return user;
    }

    private static JsonObject loggedIn(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject info = info(user);
        info.addProperty("token", string(user, "token"));
        return info;
    }

    /** RegisterModel.Data: what the app shows of a user */
    private static JsonObject info(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"userId", "nickName", "headImg", "birthday", "orderUrl"}) {
            info.addProperty(key, string(user, key));
        }
        info.addProperty("gender", user.get("gender").getAsInt());
        info.addProperty("score", String.valueOf(user.get("score").getAsInt()));
        return info;
    }

    /** BaseModel: the user's avatar, nickname and birthday */
    private Object update(MockServer.Request r) {
        return withUser(r, user -> {
            if (r.param("nickname").trim().isEmpty()) {
                return YqCoreRoutes.fail(400, "昵称不能为空");
            }
            user.addProperty("nickName", r.param("nickname").trim());
            user.addProperty("birthday", r.param("birthday"));
            user.addProperty("headImg", r.param("avatar"));
            return YqCoreRoutes.ok(null);
        });
    }

    // ------------------------------------------------------------------ style and gender

    /**
     * UserStyleModel: gender, age group and the occupations and goods with the user's marked status
     * 1; a guest (first run) gets them all unmarked
     */
    private Object getUserStyle(MockServer.Request r) {
        synchronized (data) {
            JsonObject user = user(r);
            JsonObject style = new JsonObject();
            style.addProperty("gender", user == null ? 0 : user.get("gender").getAsInt());
            style.addProperty("ageGroups", user == null ? 0 : user.get("ageGroups").getAsInt());
            List<String> shopping = new ArrayList<>();
            if (user != null) {
                for (JsonElement e : user.getAsJsonArray("shopping")) {
                    shopping.add(e.getAsString());
                }
            }
            style.add("occupation", marked(data.getAsJsonArray("occupations"),
                    Arrays.asList(user == null ? "" : string(user, "occupation"))));
            style.add("shopping", marked(data.getAsJsonArray("shopping"), shopping));
            return YqCoreRoutes.ok(style);
        }
    }

    private static JsonArray marked(JsonArray styles, List<String> chosen) {
        JsonArray list = new JsonArray();
        for (JsonElement e : styles) {
            JsonObject style = e.getAsJsonObject().deepCopy();
            style.addProperty("status", chosen.contains(string(style, "styleId")) ? 1 : 0);
            list.add(style);
        }
        return list;
    }

    /** BaseModel: type 1 sets gender and age group, 2 the occupation, 3 the liked goods (ids joined by ",") */
    private Object setUserStyle(MockServer.Request r) {
        return withUser(r, user -> {
            switch (r.param("type")) {
                case "1":
                    int gender = intParam(r, "gender", 0);
                    int age = intParam(r, "ageGroups", 0);
                    if (gender < 1 || gender > 2 || age < 1 || age > 6) {
                        return YqCoreRoutes.fail(400, "请选择性别和年龄段");
                    }
                    user.addProperty("gender", gender);
                    user.addProperty("ageGroups", age);
                    break;
                case "2":
                    if (find(data.getAsJsonArray("occupations"), "styleId", r.param("style")) == null) {
                        return YqCoreRoutes.fail(400, "请选择职业");
                    }
                    user.addProperty("occupation", r.param("style"));
                    break;
                case "3":
                    JsonArray shopping = new JsonArray();
                    for (String id : r.param("style").split(",")) {
                        if (find(data.getAsJsonArray("shopping"), "styleId", id) == null) {
                            return YqCoreRoutes.fail(400, "请选择喜欢的商品");
                        }
                        shopping.add(id);
                    }
                    user.add("shopping", shopping);
                    break;
                default:
                    return YqCoreRoutes.fail(400, "未知的类型");
            }
            return YqCoreRoutes.ok(null);
        });
    }

    /** SwitchGenderModel: the new gender (1 or 2) and its exclusive text */
    private Object modifyGender(MockServer.Request r) {
        return withUser(r, user -> {
            int gender = intParam(r, "gender", 0);
            if (gender != 1 && gender != 2) {
                return YqCoreRoutes.fail(400, "性别错误");
            }
            user.addProperty("gender", gender);
            JsonObject content = new JsonObject();
            content.addProperty("text", string(data.getAsJsonObject("exclusive"), String.valueOf(gender)));
            return YqCoreRoutes.ok(content);
        });
    }

    /** CouponNumModel: the user's coupons ("yq_lists") that have not ended */
    private static int couponCount(JsonObject all, JsonObject user) {
        int count = 0;
        JsonObject lists = all.getAsJsonObject("yq_lists");
        if (lists != null) {
            synchronized (lists) {
                for (JsonElement e : lists.getAsJsonArray("coupons")) {
                    JsonObject coupon = e.getAsJsonObject();
                    if (string(coupon, "userId").equals(string(user, "userId"))
                            && string(coupon, "endDate").compareTo(today()) >= 0) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /** BaseModel: the feedback text is kept with the user and the device */
    private Object advice(MockServer.Request r) {
        if (r.param("content").trim().isEmpty()) {
            return YqCoreRoutes.fail(400, "反馈内容不能为空");
        }
        JsonObject advice = new JsonObject();
        for (String key : new String[]{"userId", "content", "clientVersion", "clientInfo", "ver"}) {
            advice.addProperty(key, r.param(key));
        }
        advice.addProperty("time", now());
        synchronized (data) {
            data.getAsJsonArray("advices").add(advice);
        }
        return YqCoreRoutes.ok(null);
    }

    // ------------------------------------------------------------------ sign-in and draw

    /**
     * SignInModel: today's sign-in; the day after the last one continues the run (after 7 it starts
     * again at 1), a later day starts it over; a second sign-in the same day adds nothing
     */
    private Object sign(MockServer.Request r) {
        return withUser(r, user -> {
            int todayScore = 0;
            String today = today();
            if (!today.equals(string(user, "lastSign"))) {
                int days = user.get("signDays").getAsInt();
                days = yesterday().equals(string(user, "lastSign")) ? days % 7 + 1 : 1;
                todayScore = data.getAsJsonArray("signScores").get(days - 1).getAsInt();
                user.addProperty("signDays", days);
                user.addProperty("lastSign", today);
                addScore(user, "连续签到第" + days + "天", todayScore);
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("signDays", user.get("signDays").getAsInt());
            sign.addProperty("todayScore", todayScore);
            sign.addProperty("score", user.get("score").getAsInt());
            sign.addProperty("notice", user.get("notice").getAsInt());
            sign.addProperty("lottoCost", data.get("lottoCost").getAsInt());
            sign.add("rule", data.get("rule"));
            return YqCoreRoutes.ok(sign);
        });
    }

    /** the prizes of the turntable, in its order, without their values */
    private JsonArray prizes() {
        JsonArray prizes = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("prizes")) {
            JsonObject prize = new JsonObject();
            prize.add("id", e.getAsJsonObject().get("id"));
            prize.add("title", e.getAsJsonObject().get("title"));
            prizes.add(prize);
        }
        return prizes;
    }

    /** LottoModel: a draw costs lottoCost score; a prize drawn at random by its weight pays its score */
    private Object lottery(MockServer.Request r) {
        return withUser(r, user -> {
            int cost = data.get("lottoCost").getAsInt();
            if (user.get("score").getAsInt() < cost) {
                return YqCoreRoutes.fail(402, "圈豆不足，签到可以得圈豆哦");
            }
            addScore(user, "转盘抽奖", -cost);
            JsonArray prizes = data.getAsJsonArray("prizes");
            int total = 0;
            for (JsonElement e : prizes) {
                total += e.getAsJsonObject().get("weight").getAsInt();
            }
            int pick = random.nextInt(total);
            int index = 0;
            while (pick >= prizes.get(index).getAsJsonObject().get("weight").getAsInt()) {
                pick -= prizes.get(index).getAsJsonObject().get("weight").getAsInt();
                index++;
            }
            JsonObject prize = prizes.get(index).getAsJsonObject();
            int value = prize.get("score").getAsInt();
            if (value > 0) {
                addScore(user, "抽中" + string(prize, "title"), value);
            }
            JsonObject record = new JsonObject();
            record.addProperty("userId", string(user, "userId"));
            record.addProperty("title", string(prize, "title"));
            record.addProperty("score", value);
            record.addProperty("time", now());
            data.getAsJsonArray("lotteryRecords").add(record);
            JsonObject lotto = new JsonObject();
            lotto.addProperty("index", index);
            lotto.addProperty("title", string(prize, "title"));
            lotto.addProperty("score", user.get("score").getAsInt());
            return YqCoreRoutes.ok(lotto);
        });
    }

    private void addScore(JsonObject user, String title, int score) {
        user.addProperty("score", user.get("score").getAsInt() + score);
        JsonObject record = new JsonObject();
        record.addProperty("userId", string(user, "userId"));
        record.addProperty("title", title);
        record.addProperty("score", score);
        record.addProperty("time", now());
        data.getAsJsonArray("scoreRecords").add(record);
    }

    /** RecordModel: the user's records of the list, newest first, by pageNo and pageSize */
    private JsonArray records(String list, JsonObject user, MockServer.Request r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (string(e.getAsJsonObject(), "userId").equals(string(user, "userId"))) {
                mine.add(0, e.getAsJsonObject());
            }
        }
        int size = Math.max(intParam(r, "pageSize", 0), 1);
        int from = (Math.max(intParam(r, "pageNo", 0), 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, mine.size()); i++) {
            JsonObject record = mine.get(i).deepCopy();
            record.remove("userId");
            page.add(record);
        }
        return page;
    }

    /** ShareModel: the share text, its link carrying the inviting user */
    private Object share(MockServer.Request r) {
        JsonObject share = data.getAsJsonObject("share").deepCopy();
        if (!r.param("userId").isEmpty()) {
            share.addProperty("shareUrl", string(share, "shareUrl") + "?inviter=" + r.param("userId"));
        }
        return YqCoreRoutes.ok(share);
    }

    // ------------------------------------------------------------------ helpers

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String yesterday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
