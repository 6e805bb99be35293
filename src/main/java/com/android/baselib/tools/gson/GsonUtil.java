/*
 * Turns JSON strings into objects through one shared Gson instance.
 */
package com.android.baselib.tools.gson;

import com.google.gson.Gson;

public class GsonUtil {
    /**
     * Gson is thread-safe, so this single instance serves every call.
     */
    private static final Gson gson = new Gson();

    /**
     * json 字符串转为对象；json 格式不对时抛出 JsonSyntaxException
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
