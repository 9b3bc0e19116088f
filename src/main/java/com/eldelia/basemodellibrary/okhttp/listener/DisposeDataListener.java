package com.eldelia.basemodellibrary.okhttp.listener;

/** 请求结果，都在主线程回调 */
public interface DisposeDataListener {

    /** 成功：按DisposeDataHandle中的类解析好的对象 */
    void onSuccess(Object responseObj);

    /** 失败：ExceptionModel */
    void onFailure(Object reasonObj);
}
