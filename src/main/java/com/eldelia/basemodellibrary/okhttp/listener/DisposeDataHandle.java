/*
 * OkHttp callback that turns each reply into exactly one listener call on the main thread: either
 * a parsed object or an ExceptionModel.
 */
package com.eldelia.basemodellibrary.okhttp.listener;

import android.os.Handler;
import android.os.Looper;

import com.eldelia.basemodellibrary.utils.ExceptionModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 处理返回的json：success为"1"时按clazz解析后回调onSuccess，
 * 否则回调onFailure(ExceptionModel(success, content))；网络或解析出错时代码为"-1"。
 */
public class DisposeDataHandle implements Callback {

    private static final String LOCAL_ERROR = "-1";
    private static final Gson GSON = new Gson();
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread even though OkHttp
     * calls this class from its worker threads.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final DisposeDataListener mListener;
    private final Class<?> mClass;

    public DisposeDataHandle(DisposeDataListener listener, Class<?> clazz) {
        this.mListener = listener;
        this.mClass = clazz;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        HANDLER.post(() -> mListener.onFailure(new ExceptionModel(LOCAL_ERROR, "网络请求失败")));
    }

    @Override
    public void onResponse(Call call, Response response) {
        ExceptionModel error;
        try {
            // A null body, JSON that is not an object, or a missing success key throws here and
            // ends in the catch, which gives code -1.
            JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
            String success = json.get("success").getAsString();
            if ("1".equals(success)) {
                // The whole object, not only content, is parsed into mClass. The return skips the
                // failure post below.
                Object result = GSON.fromJson(json, mClass);
                HANDLER.post(() -> mListener.onSuccess(result));
                return;
            }
            JsonElement content = json.get("content");
            // Content that is not a primitive, such as an array, becomes a null message. For
            // example, {"success":"0","content":"wrong"} gives ExceptionModel("0", "wrong").
            error = new ExceptionModel(success,
                    content != null && content.isJsonPrimitive() ? content.getAsString() : null);
        } catch (Exception e) {
            error = new ExceptionModel(LOCAL_ERROR, "数据解析失败");
        }
        // Copied into a final local because error is assigned on two paths, and the lambda can
        // only capture an effectively final value.
        ExceptionModel failure = error;
        HANDLER.post(() -> mListener.onFailure(failure));
    }
}
