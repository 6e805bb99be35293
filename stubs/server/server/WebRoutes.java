package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The message list, account deletion (signed, with the SMS code sent to the user's phone; the
 * user is removed, so its token no longer works) and the files under /files/ (the update's apk,
 * the pages the web view opens in runs and tests) from files/ beside this class.
 */
final class WebRoutes {
    private final MockServer server;
    private final JsonObject data;

    private WebRoutes(MockServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    static void register(MockServer server, Map<String, MockServer.Route> routes, JsonObject data) {
        WebRoutes web = new WebRoutes(server, data);
        routes.put("GET v1/message", web::messages);
        routes.put("POST v1/cancel/sendcode", web::cancelSendCode);
        routes.put("POST v1/cancel", web::cancel);
    }

    private Object messages(MockServer.Request r) {
        int userId = server.requireUser(r).get("id").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonElement message : data.getAsJsonArray("messages")) {
            if (message.getAsJsonObject().get("user_id").getAsInt() == userId) {
                list.add(message);
            }
        }
        return list;
    }

    private Object cancelSendCode(MockServer.Request r) {
        JsonObject user = server.requireUser(r);
        checkSign(r, new JsonObject());
        String phone = user.get("telephone").getAsString();
        // As with sendVerifyCode, the code is only stored in the shared codes map for sentCode to
        // read, and no SMS goes to the user's phone, unlike the real server.
        server.codes.put(phone, String.format("%06d", (int) (Math.random() * 1000000)));
        return "验证码已发送";
    }

    private Object cancel(MockServer.Request r) {
        JsonObject user = server.requireUser(r);
        JsonObject body = r.body.isEmpty() ? new JsonObject() : JsonParser.parseString(r.body).getAsJsonObject();
        checkSign(r, body);
        String phone = user.get("telephone").getAsString();
        String code = server.codes.get(phone);
        if (code == null || !code.equals(body.has("verify_code") ? body.get("verify_code").getAsString() : "")) {
            throw new MockServer.ApiError(1, "验证码错误");
        }
        server.codes.remove(phone);
        JsonArray users = data.getAsJsonArray("users");
        synchronized (users) {
            users.remove(user);
        }
        return "注销成功";
    }

    /** sign = md5 of "key=value" pairs of timestamp, token and the body, sorted by key, joined by & */
    private static void checkSign(MockServer.Request r, JsonObject body) {
        Map<String, String> params = new TreeMap<>();
        for (String key : body.keySet()) {
            params.put(key, body.get(key).getAsString());
        }
        params.put("timestamp", r.param("timestamp"));
        params.put("token", r.param("token"));
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        if (!md5(builder.toString()).equals(r.param("sign"))) {
            throw new MockServer.ApiError(1, "签名错误");
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET /files/name: the file files/name beside this class, 404 if there is none */
    static void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes = null;
        if (name.matches("[\\w.-]+")) {
            File file = new File("stubs/server/server/files/" + name);
            if (file.isFile()) {
                bytes = Files.readAllBytes(file.toPath());
            } else {
                try (InputStream in = WebRoutes.class.getResourceAsStream("files/" + name)) {
                    if (in != null) {
                        bytes = in.readAllBytes();
                    }
                }
            }
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".html")
                ? "text/html; charset=utf-8" : "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
