/*
 * Turns a response body into the requested type by reading it whole, logging it, and parsing a
 * JSON envelope of status, message and data. Any non-zero status throws HttpError carrying the
 * message and raw body, and status 400 or 405 also posts "LOGOUT" on the default EventBus first. A
 * Tip target gets status and message. A missing data key returns the JSONObject itself. Otherwise
 * data goes through convertBaseType and then Gson.
 */
package cn.cyteza.mycoupon.ui.utils.http;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.xcheng.retrofit.BaseGsonConverter;
import com.xcheng.retrofit.HttpError;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
final class GsonResponseBodyConverter<T> extends BaseGsonConverter<T> {
    private final Gson gson;

    GsonResponseBodyConverter(Gson gson, Type type) {
        super(type, $Gson$Types.getRawType(type));
        this.gson = gson;
    }

    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        // string() consumes the body, so it is read once and the same text is reused for logging
        // and errors.
        String response = value.string();
        Log.e("OkHttp", response);
        JSONObject httpResult;
        try {
            httpResult = new JSONObject(response);
            //服务端返回错误码
            int status = httpResult.optInt("status");
            //服务端返回数据异常信息
            String message = httpResult.optString("message");
            if (status != 0) {
                if (status == 400 || status == 405) {
                    EventBus.getDefault().post("LOGOUT");
                }
                throw new HttpError(message, response);
            }
            if (Tip.class == rawType) {
                return (T) new Tip(status, message);
            }
            Object dataObj = httpResult.opt("data");
            // opt returns null only when the key is absent; a JSON null comes back as
            // JSONObject.NULL, whose text "null" makes Gson return null and triggers the "数据异常"
            // error.
            if (dataObj == null) {
                return (T) httpResult;
            }
            // 基本类型拦截
            Object baseData = convertBaseType(dataObj, rawType);
            if (null != baseData) {
                return (T) baseData;
            }

            String data = dataObj.toString();
            // 解析数据
            T result = gson.fromJson(data, type);
            if (result == null) {
                throw new HttpError("数据异常", response);
            }
            return result;
        } catch (JSONException e) {
            // Body text that is not a JSON object becomes an HttpError with the raw response
            // attached.
            throw new HttpError("解析异常", response);
        }
    }
}
