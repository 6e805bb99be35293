/*
 * Base callback for requests: onStart does nothing, and a Gson JsonSyntaxException is turned into
 * an HttpError with the message "解析异常", while other throwables go to the default handling.
 */
package cn.cyteza.mycoupon.ui.utils.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

public abstract class HttpCallback<T> extends DefaultCallback<T> {
    @Override
    public void onStart(Call<T> call) {
    }

    @Override
    public void onCompleted(Call<T> call, @Nullable Throwable err) {
        super.onCompleted(call, err);
    }

    @NonNull
    @Override
    public HttpError parseThrowable(Call<T> call, Throwable throwable) {
        if (throwable instanceof JsonSyntaxException) {
            return new HttpError("解析异常", throwable);
        }
        return super.parseThrowable(call, throwable);
    }
}
