/*
 * Steps of one request's callback: start receives its Disposable, onSuccess receives each item,
 * and finish ends the request.
 */
package com.eldelia.skmvp.network.simpleNet;

import io.reactivex.disposables.Disposable;

/** 请求回调，都在主线程；出错时先onError再finish */
public abstract class SkObservable<T> {

    public abstract void start(Disposable d);

    public abstract void onSuccess(T t);

    public abstract void onError(Throwable e);

    public abstract void finish();
}
