// Stand-in for com.xcheng.retrofit.Call (retrofit-helper): what ApiService methods return.
package com.xcheng.retrofit;

import java.io.IOException;

public interface Call<T> {
    /** runs the request in the background; the callback steps run on the main thread */
    void enqueue(Callback<T> callback);

    /** runs the request on this thread and returns the converted body */
    T execute() throws IOException;

    /** results that arrive after the provider's screen is destroyed are dropped, the request cancelled */
    Call<T> bindUntilDestroy(LifecycleProvider provider);

    void cancel();
}
