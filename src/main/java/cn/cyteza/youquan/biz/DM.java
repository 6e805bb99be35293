/*
 * Sends form POST requests with OkHttp and hands the response text back on the main thread.
 * process merges inputData then mdData into one form, skipping null values, resolves the URL
 * against the base_url string resource, and adds ReqHeader's headers with the caller's headers on
 * top. It then enqueues the call. Failure and success both end in finish, which wraps the text, or
 * null, in a ResultData for the listener.
 */
package cn.cyteza.youquan.biz;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import cn.cyteza.mycoupon.ui.APPApplication;
import cn.cyteza.mycoupon.ui.R;
import cn.cyteza.youquan.bean.InputData;
import cn.cyteza.youquan.bean.InputMdData;
import cn.cyteza.youquan.bean.ResultData;
import cn.cyteza.youquan.http.ReqHeader;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求: 以表单 POST 发到字符串资源 base_url 所指的服务器 (保留地址的路径), 带登录用户的请求头,
 * 在后台线程执行, 在主线程回调 ITaskListener; 失败时结果的 JSON 为 null
 */
public class DM {

    /**
     * One client shared by every request, so they share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Posting through this handler runs listener callbacks on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void process(String url, InputData inputData, InputMdData mdData, boolean cache,
                               ITaskListener listener, Context context) {
        process(url, inputData, mdData, cache, listener, context, null);
    }

    public static void process(String url, InputData inputData, InputMdData mdData, boolean cache,
                               ITaskListener listener, Context context, Map<String, String> headers) {
        FormBody.Builder form = new FormBody.Builder();
        // inputData goes first, so its fields come before mdData's; a key present in both is sent
        // twice, as two fields.
        for (InputData data : new InputData[]{inputData, mdData}) {
            if (data == null) {
                continue;
            }
            for (Map.Entry<String, Object> param : data.getParams().entrySet()) {
                if (param.getValue() != null) {
                    // Values become text through String.valueOf, so 3 becomes "3" and true becomes
                    // "true".
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
            }
        }
        Request.Builder request = new Request.Builder().url(target(url, context)).post(form.build());
        // 每个请求都带上登录用户的请求头, 调用方给出的请求头覆盖同名的
        Map<String, String> all = ReqHeader.getHeaderMap();
        if (headers != null) {
            all.putAll(headers);
        }
        for (Map.Entry<String, String> header : all.entrySet()) {
            // A null value is skipped rather than sent.
            if (header.getValue() != null) {
                // header() replaces an earlier value of the same name, so each name is sent once.
                request.header(header.getKey(), header.getValue());
            }
        }
        // OkHttp runs the call and these callbacks on its own background threads, which is why
        // finish posts to MAIN.
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(listener, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Non-2xx responses still deliver their body; only an I/O failure gives null.
                    finish(listener, response.body().string());
                } catch (IOException e) {
                    finish(listener, null);
                } finally {
                    // Closing in finally frees the connection even when reading the body fails.
                    response.close();
                }
            }
        });
    }

    public static void process(String url, ITaskListener listener, Context context) {
        // Empty parameter objects still produce a POST, with an empty form body.
        process(url, new InputData(), new InputMdData(), false, listener, context);
    }

    public static void process(String path, InputData inputData, InputMdData mdData, ITaskListener listener) {
        // With a null context, target falls back to the application instance for the base URL.
        process(path, inputData, mdData, false, listener, null);
    }

    /** the base URL with the path (and query) of url, or with url appended when it is relative */
    private static HttpUrl target(String url, Context context) {
        Context app = context != null ? context.getApplicationContext() : APPApplication.getInstance();
        HttpUrl base = HttpUrl.get(app.getString(R.string.base_url));
        HttpUrl absolute = HttpUrl.parse(url);
        // parse returns null for a relative url, which is then resolved against the base: a base
        // path of /api/ and "coupon/list" give /api/coupon/list on the base host, while a leading
        // slash would replace the base path.
        if (absolute == null) {
            return base.resolve(url);
        }
        String query = absolute.encodedQuery();
        // For an absolute url only its path and query are kept, and the leading slash is dropped
        // so the path lands under the base path: /v1/shop?id=2 becomes base path + v1/shop?id=2 on
        // the base host.
        return base.resolve(absolute.encodedPath().substring(1) + (query == null ? "" : "?" + query));
    }

    private static void finish(final ITaskListener listener, final String json) {
        if (listener != null) {
            // A ResultData is built even for null text, so listeners must expect a null JSON
            // string.
            MAIN.post(() -> listener.taskFinished(new ResultData(json)));
        }
    }
}
