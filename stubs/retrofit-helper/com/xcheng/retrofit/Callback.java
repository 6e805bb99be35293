// Stand-in for com.xcheng.retrofit.Callback (retrofit-helper): the steps of an enqueued call, run
// on the main thread: onStart, then onSuccess or onError, then onCompleted.
package com.xcheng.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Callback<T> {
    void onStart(Call<T> call);

    void onSuccess(Call<T> call, T t);

    void onError(Call<T> call, HttpError error);

    void onCompleted(Call<T> call, @Nullable Throwable t);

    @NonNull
    HttpError parseThrowable(Call<T> call, Throwable t);
}
