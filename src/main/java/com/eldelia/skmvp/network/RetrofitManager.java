/*
 * Keeps one Retrofit, built on the first create call over a shared OkHttpClient with 30-second
 * connect, read and write timeouts, Gson conversion and RxJava2 call adapters. config only stores
 * the address and reset only drops the cached instance. A new address therefore takes effect only
 * after config, then reset, then the next create.
 */
package com.eldelia.skmvp.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitManager {

    /**
     * Shared by the cached and the uncached Retrofits, so they share its connections and timeouts.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private static String sBaseUrl;
    private static Retrofit sRetrofit;

    private RetrofitManager() {
    }

    /** 设置服务器地址，reset()之后生效 */
    public static synchronized void config(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    /** 丢弃已建的Retrofit，下次create时按当前地址重建 */
    public static synchronized void reset() {
        sRetrofit = null;
    }

    /** 地址不合法时在这里抛出IllegalArgumentException */
    public static synchronized <T> T create(Class<T> service) {
        // Checked under the class lock, so concurrent first calls build a single instance.
        if (sRetrofit == null) {
            sRetrofit = newRetrofit(sBaseUrl);
        }
        return sRetrofit.create(service);
    }

    /** 另一个地址的Retrofit，不缓存 */
    public static Retrofit newRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
