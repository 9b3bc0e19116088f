/*
 * Holds the view and model given at construction, plus one disposable container whose
 * subscriptions are cancelled when BaseActivity destroys the page.
 */
package com.eldelia.skmvp.mvp.presenter;

import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.mvp.view.IView;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter {

    protected V mView;
    protected M mModel;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    public BasePresenter(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    /** 本页面的网络请求都放在这里，页面销毁时一起取消 */
    protected CompositeDisposable getDisposable() {
        return mDisposable;
    }

    @Override
    public void onDestroy() {
        // clear, unlike dispose, leaves the container reusable for later additions.
        mDisposable.clear();
    }
}
