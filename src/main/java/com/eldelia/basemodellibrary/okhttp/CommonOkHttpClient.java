/*
 * Sends requests asynchronously through one shared OkHttp client with 30-second connect, read and
 * write timeouts, and hands each outcome to a DisposeDataHandle.
 */
package com.eldelia.basemodellibrary.okhttp;

import com.eldelia.basemodellibrary.okhttp.listener.DisposeDataHandle;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** 异步发送请求，结果交给DisposeDataHandle */
public class CommonOkHttpClient {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * The HTTP method comes from the request itself, so post and get do the same thing. The
     * returned Call lets a caller cancel the request.
     */
    public static Call post(Request request, DisposeDataHandle handle) {
        Call call = CLIENT.newCall(request);
        call.enqueue(handle);
        return call;
    }

    public static Call get(Request request, DisposeDataHandle handle) {
        Call call = CLIENT.newCall(request);
        call.enqueue(handle);
        return call;
    }
}
