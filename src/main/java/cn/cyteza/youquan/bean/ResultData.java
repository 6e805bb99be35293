/*
 * Wraps a response's raw text, null after a failed request, and reads top-level fields by parsing
 * it again on every call.
 */
package cn.cyteza.youquan.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * DM 请求的结果: 服务器返回的原始 JSON 文本
 */
public class ResultData {

    private final String originalJsonStr;

    public ResultData(String originalJsonStr) {
        this.originalJsonStr = originalJsonStr;
    }

    public String getOriginalJsonStr() {
        return originalJsonStr;
    }

    /**
     * 顶层字段 key 的文本值, 没有时为 null
     */
    public String getString(String key) {
        JsonElement value = field(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        // Primitives give their text, so a number 5 gives "5"; objects and arrays give their JSON
        // text.
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /**
     * 顶层字段 key 的对象, 没有时为 null
     */
    public ModelBean getModel(String key) {
        JsonElement value = field(key);
        // Any non-null field is wrapped, strings and numbers included; the ModelBean holds its
        // JSON text.
        return value == null || value.isJsonNull() ? null : new ModelBean(value.toString());
    }

    private JsonElement field(String key) {
        try {
            // Malformed text throws a runtime exception caught below, and a top level that is not
            // an object also gives null, so callers cannot tell a missing field from bad input.
            JsonElement root = JsonParser.parseString(originalJsonStr);
            return root.isJsonObject() ? ((JsonObject) root).get(key) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
