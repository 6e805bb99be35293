/*
 * Request parameters kept in insertion order, so DM adds form fields in the order they were set;
 * setting a key again replaces its value without moving it.
 */
package cn.cyteza.youquan.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数, 以表单形式发送
 */
public class InputData {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public void set(String key, Object value) {
        params.put(key, value);
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
