/*
 * Parses JSON into the given class with one shared Gson instance.
 */
package cn.cyteza.youquan.utils;

import com.google.gson.Gson;

/**
 * JSON 与数据模型的转换
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T toJavaModel(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
