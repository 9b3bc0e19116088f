/*
 * Downloads a file with OkHttp to a local path and reports progress, failure, success and cancel
 * to a listener on the main thread. build keeps only the scheme and authority of a URL, and
 * download appends its path to that, so build and setListener must come before download. A
 * volatile canceled flag, read as each posted callback runs, silences progress, success and error
 * after cancel.
 */
package com.eldelia.skmvp.network.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** 文件下载：build(地址)取协议、主机和端口，download(路径, 保存位置) */
public class DownloadFile {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DownloadListener mListener;
    private String mHost;
    private Call mCall;
    private volatile boolean mCanceled;

    public DownloadFile setListener(DownloadListener listener) {
        this.mListener = listener;
        return this;
    }

    public DownloadFile build(URL url) {
        mHost = url.getProtocol() + "://" + url.getAuthority();
        return this;
    }

    public void download(String path, String savePath) {
        // Reset for each download, so an earlier cancel does not silence this one.
        mCanceled = false;
        mCall = CLIENT.newCall(new Request.Builder().url(mHost + path).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> mListener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(savePath);
                try (ResponseBody body = response.body()) {
                    // A non-2xx status throws into the catch below, so the listener gets onError
                    // with the status code in its message.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the length is unknown, and progress then stays 0.
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            // Example: 8192 of 16384 bytes gives 819200 / 16384 = 50.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posts once for each change in the whole percent, not once for each 8
                            // KB buffer.
                            if (progress != last) {
                                last = progress;
                                post(() -> mListener.onProgress(progress));
                            }
                        }
                    }
                    post(() -> mListener.onSuccess(file.getAbsolutePath()));
                } catch (IOException e) {
                    post(() -> mListener.onError(e));
                }
            }
        });
    }

    public void cancel() {
        mCanceled = true;
        if (mCall != null) {
            mCall.cancel();
        }
        // Posted directly rather than through post(), because mCanceled is already true and post()
        // would drop it.
        mHandler.post(() -> mListener.onCancel());
    }

    /** 取消后不再回调进度、成功和失败 */
    private void post(Runnable runnable) {
        // The flag is checked on the main thread when the runnable runs, so callbacks queued
        // before cancel are dropped too.
        mHandler.post(() -> {
            if (!mCanceled) {
                runnable.run();
            }
        });
    }
}
