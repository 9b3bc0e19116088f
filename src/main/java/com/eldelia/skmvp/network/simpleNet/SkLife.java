/*
 * Wraps an Observable, through Observable.as with asSimple, in a Simple whose subscribe runs it on
 * the io scheduler and delivers results to an SkObservable on the main thread. Each subscription
 * goes into the caller's CompositeDisposable and is disposed when the owner's lifecycle reaches
 * ON_DESTROY. The lifecycle observer is removed again on error or completion.
 */
package com.eldelia.skmvp.network.simpleNet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** 请求在后台线程执行，回调在主线程，页面销毁时取消 */
public final class SkLife {

    private SkLife() {
    }

    /**
     * Only wraps the source; nothing is subscribed until Simple.subscribe is called.
     */
    public static <T> ObservableConverter<T, Simple<T>> asSimple(LifecycleOwner owner) {
        return upstream -> new Simple<>(upstream, owner);
    }

    public static final class Simple<T> {

        private final Observable<T> mUpstream;
        private final LifecycleOwner mOwner;

        Simple(Observable<T> upstream, LifecycleOwner owner) {
            this.mUpstream = upstream;
            this.mOwner = owner;
        }

        public void subscribe(CompositeDisposable disposables, SkObservable<T> callback) {
            mUpstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<T>() {
                        private LifecycleEventObserver mObserver;

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Lets the caller dispose this request together with the others in the
                            // same container.
                            disposables.add(d);
                            mObserver = (source, event) -> {
                                if (event == Lifecycle.Event.ON_DESTROY) {
                                    d.dispose();
                                }
                            };
                            // onSubscribe runs on the thread that calls subscribe, because
                            // subscribeOn moves only the upstream work, so subscribe belongs on
                            // the main thread where the lifecycle is changed.
                            mOwner.getLifecycle().addObserver(mObserver);
                            callback.start(d);
                        }

                        @Override
                        public void onNext(T t) {
                            callback.onSuccess(t);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After a dispose, neither onError nor onComplete arrives, so a
                            // request cut off by ON_DESTROY never reaches finish.
                            mOwner.getLifecycle().removeObserver(mObserver);
                            callback.onError(e);
                            callback.finish();
                        }

                        @Override
                        public void onComplete() {
                            mOwner.getLifecycle().removeObserver(mObserver);
                            callback.finish();
                        }
                    });
        }
    }
}
