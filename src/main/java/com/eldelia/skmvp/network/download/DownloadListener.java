/*
 * Callbacks for one download's progress, failure, finished file path and cancellation.
 */
package com.eldelia.skmvp.network.download;

/** 下载回调，都在主线程 */
public interface DownloadListener {

    /** 进度 0-100 */
    void onProgress(int progress);

    void onError(Throwable e);

    /** 下载完成，参数为保存的文件路径 */
    void onSuccess(String filePath);

    void onCancel();
}
