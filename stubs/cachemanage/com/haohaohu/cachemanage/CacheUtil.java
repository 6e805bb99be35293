// Stand-in for com.haohaohu.cachemanage.CacheUtil (CacheManage): a key-value cache kept in
// SharedPreferences, each value stored as JSON by Gson so that beans need not be Serializable.
package com.haohaohu.cachemanage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class CacheUtil {
    private static final Gson GSON = new Gson();
    private static SharedPreferences preferences;

    private CacheUtil() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("cache_util", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        if (value == null) {
            clear(key);
            return;
        }
        preferences.edit().putString(key, GSON.toJson(value)).apply();
    }

    /** the value stored under key read back as type, or null */
    public static <T> T get(String key, Type type) {
        String json = preferences.getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void clear(String key) {
        preferences.edit().remove(key).apply();
    }
}
