// Stand-in for com.xcheng.retrofit.BaseGsonConverter (retrofit-helper): base of the app's response
// converter, with the target type and the shortcut for plain values.
package com.xcheng.retrofit;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public abstract class BaseGsonConverter<T> implements Converter<ResponseBody, T> {
    protected final Type type;
    protected final Class<?> rawType;

    protected BaseGsonConverter(Type type, Class<?> rawType) {
        this.type = type;
        this.rawType = rawType;
    }

    /**
     * The value itself when rawType is String (its text), a boxed primitive or the JSON class it
     * already is; null when Gson has to convert it.
     */
    protected Object convertBaseType(Object data, Class<?> rawType) {
        if (rawType == String.class || rawType == CharSequence.class) {
            return data.toString();
        }
        if (rawType.isInstance(data)) {
            return data;
        }
        String text = data.toString();
        try {
            if (rawType == Integer.class || rawType == int.class) {
                return Integer.valueOf(text);
            }
            if (rawType == Long.class || rawType == long.class) {
                return Long.valueOf(text);
            }
            if (rawType == Double.class || rawType == double.class) {
                return Double.valueOf(text);
            }
            if (rawType == Float.class || rawType == float.class) {
                return Float.valueOf(text);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        if (rawType == Boolean.class || rawType == boolean.class) {
            return Boolean.valueOf(text);
        }
        return null;
    }
}
