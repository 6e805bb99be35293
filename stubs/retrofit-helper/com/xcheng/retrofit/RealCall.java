// Part of the retrofit-helper stand-in: a Call made by retrofit2/okhttp3, its callback steps posted
// to the main thread and dropped once the bound lifecycle is destroyed.
package com.xcheng.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import retrofit2.Response;

final class RealCall<T> implements Call<T> {
    private final retrofit2.Call<T> delegate;
    private final Handler main;
    private LifecycleProvider provider;

    RealCall(retrofit2.Call<T> delegate, Handler main) {
        this.delegate = delegate;
        this.main = main;
    }

    @Override
    public Call<T> bindUntilDestroy(LifecycleProvider provider) {
        this.provider = provider;
        if (provider != null) {
            provider.doOnDestroy(this::cancel);
        }
        return this;
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public T execute() throws IOException {
        return body(delegate.execute());
    }

    private T body(Response<T> response) {
        if (response.isSuccessful()) {
            return response.body();
        }
        String error = null;
        try {
            if (response.errorBody() != null) {
                error = response.errorBody().string();
            }
        } catch (IOException ignored) {
        }
        throw new HttpError("服务器错误(" + response.code() + ")", error);
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        if (Looper.myLooper() == main.getLooper()) {
            callback.onStart(this);
        } else {
            post(() -> callback.onStart(this));
        }
        delegate.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(retrofit2.Call<T> call, Response<T> response) {
                T result;
                try {
                    result = body(response);
                } catch (HttpError e) {
                    onFailure(call, e);
                    return;
                }
                post(() -> {
                    callback.onSuccess(RealCall.this, result);
                    callback.onCompleted(RealCall.this, null);
                });
            }

            @Override
            public void onFailure(retrofit2.Call<T> call, Throwable t) {
                post(() -> {
                    callback.onError(RealCall.this, callback.parseThrowable(RealCall.this, t));
                    callback.onCompleted(RealCall.this, t);
                });
            }
        });
    }

    private void post(Runnable step) {
        main.post(() -> {
            if (provider == null || !provider.isDestroyed()) {
                step.run();
            }
        });
    }
}
