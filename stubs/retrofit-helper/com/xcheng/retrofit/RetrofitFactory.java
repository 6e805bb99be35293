// Stand-in for com.xcheng.retrofit.RetrofitFactory (retrofit-helper): holds the one Retrofit of
// the app (set up once with the base URL and the response converter) and creates the services.
package com.xcheng.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitFactory {
    private static volatile Retrofit retrofit;

    private RetrofitFactory() {
    }

    public static synchronized void init(String baseUrl, Converter.Factory converterFactory) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(new CallAdapterFactory())
                .addConverterFactory(converterFactory)
                .build();
    }

    public static <T> T create(Class<T> service) {
        if (retrofit == null) {
            throw new IllegalStateException("RetrofitFactory.init has not run");
        }
        return retrofit.create(service);
    }
}
