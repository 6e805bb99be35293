package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's server replacement: answers the paths of api/ApiService on 127.0.0.1:8765 with the
 * envelope {status, message, data}, computed from the request and the data in data.json beside
 * this file. Routes are registered by "METHOD path" in {@link #routes()}.
 */
public final class MockServer {
    public static final int PORT = 8765;
    private static MockServer instance;

    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    /** the older classes (cn.cyteza.youquan): path → route, answered with the route's JSON as it is */
    private final Map<String, Route> yqRoutes = new HashMap<>();
    /** phone → the SMS code last sent to it */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** token → user id */
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** the largest user id given so far: a deleted account's id is not given again */
    private int lastUserId;
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    interface Route {
        Object answer(Request request);
    }

    /** an answer with a non-zero status */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final String body;

        Request(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        String param(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }
    }

    private MockServer(JsonObject data) {
        this.data = data;
        routes();
    }

    /** starts the server once; later calls return the running one */
    public static synchronized MockServer start() {
        if (instance == null) {
            MockServer mock = new MockServer(loadData());
            // another checkout's test run on this machine may hold the port for a while: wait for it
            for (int attempt = 0; mock.server == null; attempt++) {
                try {
                    mock.server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                } catch (IOException e) {
                    if (attempt == 300) {
                        throw new IllegalStateException("port " + PORT + " is taken", e);
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException interrupted) {
                        throw new IllegalStateException(interrupted);
                    }
                }
            }
            mock.server.createContext("/", mock::handle);
            mock.server.createContext("/files/", WebRoutes::serveFile);
            mock.server.start();
            instance = mock;
        }
        return instance;
    }

    public static void main(String[] args) {
        start();
        System.out.println("MockServer on http://127.0.0.1:" + PORT + "/");
    }

    private static JsonObject loadData() {
        try {
            File file = new File("stubs/server/server/data.json");
            String text;
            if (file.exists()) {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } else {
                try (InputStream in = MockServer.class.getResourceAsStream("data.json")) {
                    text = new String(readAll(in), StandardCharsets.UTF_8);
                }
            }
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** the SMS code last sent to phone (what the user reads on the phone), or null */
    public String sentCode(String phone) {
        return codes.get(phone);
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        routes.put("POST v1/send/sendVerifyCode", this::sendVerifyCode);
        routes.put("POST v1/login", this::login);
        routes.put("GET v1/user", r -> {
            JsonObject result = new JsonObject();
            result.add("banner_top", data.get("banner_my"));
            if (!r.param("token").isEmpty()) {
                result.add("userinfo", userInfo(requireUser(r), r.param("token")));
            }
            return result;
        });
        routes.put("GET v1/msgnum", r -> {
            int userId = requireUser(r).get("id").getAsInt();
            int count = 0;
            for (JsonElement message : data.getAsJsonArray("messages")) {
                if (message.getAsJsonObject().get("user_id").getAsInt() == userId) {
                    count++;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("msg_count", count);
            return result;
        });
        routes.put("GET v1/version/update", r -> {
            // the link in data.json is a path on this server, answered on the address it listens on
            JsonObject version = data.getAsJsonObject("version").deepCopy();
            version.addProperty("link", "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort()
                    + "/" + version.get("link").getAsString());
            return version;
        });
        HomeRoutes.register(routes, data);
        new LoginRoutes(data, tokens, this::login, this::requireUser).register(routes);
        TaobaoRoutes.register(this, data, routes);
        CouponRoutes.register(this, routes, data);
        LianlianRoutes.register(this, routes, data);
        WebRoutes.register(this, routes, data);
        CouponRoutes.register(this, routes, data);
        LianlianRoutes.register(this, routes, data);
        TaobaoRoutes.register(this, data, routes);
        HomeRoutes.register(routes, data);
        SearchRoutes.register(routes, data);
        MemberRoutes.register(this, routes, data);
        new LoginRoutes(data, tokens, this::login, this::requireUser).register(routes);
        YqCoreRoutes.register(this, yqRoutes, data);
        YqHomeRoutes.register(this, yqRoutes, data);
        YqSearchRoutes.register(this, yqRoutes, data);
        YqMineRoutes.register(this, yqRoutes, data);
        YqListsRoutes.register(this, yqRoutes, data);
    }

    private Object sendVerifyCode(Request r) {
        String phone = r.param("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(1, "请输入正确的手机号");
        }
        // The code is only kept in codes, where sentCode hands it to a caller; this stub sends no
        // SMS, unlike the real server, which delivers the code to the phone.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return "验证码已发送";
    }

    private Object login(Request r) {
        String phone = r.param("phone");
        String code = codes.get(phone);
        if (code == null || !code.equals(r.param("verify_code"))) {
            throw new ApiError(1, "验证码错误");
        }
        codes.remove(phone);
        JsonObject user = null;
        JsonArray users = data.getAsJsonArray("users");
        synchronized (users) {
            int maxId = 0;
            for (JsonElement element : users) {
                if (phone.equals(element.getAsJsonObject().get("telephone").getAsString())) {
                    user = element.getAsJsonObject();
                }
                maxId = Math.max(maxId, element.getAsJsonObject().get("id").getAsInt());
            }
            if (user == null) {
                user = new JsonObject();
                lastUserId = Math.max(lastUserId, maxId) + 1;
                user.addProperty("id", lastUserId);
                user.addProperty("telephone", phone);
                user.addProperty("u_telephone", phone);
                user.addProperty("nick_name", "有券用户" + phone.substring(7));
                user.addProperty("is_vip", 0);
                user.addProperty("vip_code", "");
                user.addProperty("balance", "0.00");
                user.addProperty("save_money", "0.00");
                user.addProperty("all_balance", "0.00");
                user.addProperty("to_recorded", "0.00");
                user.addProperty("is_can_login", 1);
                users.add(user);
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsInt());
        return userInfo(user, token);
    }

    /** the user the request's token was issued to; status 400 (the app logs out) if none */
    JsonObject requireUser(Request r) {
        Integer id = tokens.get(r.param("token"));
        if (id != null) {
            for (JsonElement element : data.getAsJsonArray("users")) {
                if (element.getAsJsonObject().get("id").getAsInt() == id) {
                    return element.getAsJsonObject();
                }
            }
        }
        throw new ApiError(400, "登录失效,请重新登录");
    }

    private static JsonObject userInfo(JsonObject user, String token) {
        JsonObject info = user.deepCopy();
        info.addProperty("token", token);
        return info;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (yqRoutes.containsKey(path)) {
            handleYq(exchange, path);
            return;
        }
        Request request = new Request(exchange.getRequestMethod(), path,
                parseQuery(exchange.getRequestURI().getRawQuery()),
                new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        JsonObject envelope = new JsonObject();
        int code = 200;
        Route route = routes.get(request.method + " " + path);
        if (route == null) {
            code = 404;
            envelope.addProperty("status", 404);
            envelope.addProperty("message", "接口不存在: " + request.method + " " + path);
        } else {
            try {
                Object result = route.answer(request);
                envelope.addProperty("status", 0);
                envelope.addProperty("message", "success");
                envelope.add("data", new Gson().toJsonTree(result));
            } catch (ApiError e) {
                envelope.addProperty("status", e.status);
                envelope.addProperty("message", e.getMessage());
            } catch (RuntimeException e) {
                envelope.addProperty("status", 500);
                envelope.addProperty("message", "服务器错误: " + e);
            }
        }
        byte[] bytes = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * an answer to the older classes: the params are the query, the form body and the login headers
     * (userId, token) that the body does not name; the body is the route's JSON, or fail(500, ...)
     */
    private void handleYq(HttpExchange exchange, String path) throws IOException {
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        params.putAll(parseQuery(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        for (String header : new String[]{"userId", "token"}) {
            String value = exchange.getRequestHeaders().getFirst(header);
            if (value != null) {
                params.putIfAbsent(header, value);
            }
        }
        Object answer;
        try {
            answer = yqRoutes.get(path).answer(new Request(exchange.getRequestMethod(), path, params, ""));
        } catch (RuntimeException e) {
            answer = YqCoreRoutes.fail(500, "服务器错误: " + e);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
