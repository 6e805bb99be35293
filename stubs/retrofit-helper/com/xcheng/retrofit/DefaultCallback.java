// Stand-in for com.xcheng.retrofit.DefaultCallback (retrofit-helper): a Callback with empty start
// and end steps and the default mapping of failures to an HttpError.
package com.xcheng.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.SocketTimeoutException;

public abstract class DefaultCallback<T> implements Callback<T> {
    @Override
    public void onStart(Call<T> call) {
    }

    @Override
    public void onCompleted(Call<T> call, @Nullable Throwable t) {
    }

    @NonNull
    @Override
    public HttpError parseThrowable(Call<T> call, Throwable t) {
        if (t instanceof HttpError) {
            return (HttpError) t;
        }
        if (t instanceof SocketTimeoutException) {
            return new HttpError("网络连接超时", t);
        }
        if (t instanceof IOException) {
            return new HttpError("网络连接失败", t);
        }
        return new HttpError("未知错误", t);
    }
}
