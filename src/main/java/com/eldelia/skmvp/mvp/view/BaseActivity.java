/*
 * Base activity for this MVP setup: onCreate registers with BaseApplication, sets the layout,
 * binds views, injects the presenter, then runs the bind, listener and load hooks in that order.
 * It also serves IView with a lazily built loading dialog, toasts and activity starts, and on
 * destroy it dismisses the dialog and tells the presenter.
 */
package com.eldelia.skmvp.mvp.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eldelia.skmvp.base.BaseApplication;
import com.eldelia.skmvp.dagger.component.AppComponent;
import com.eldelia.skmvp.mvp.presenter.IPresenter;

import javax.inject.Inject;

import butterknife.ButterKnife;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IView {

    @Inject
    protected P mPresenter;
    private ProgressDialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApp().addActivity(this);
        setContentView(getContentView());
        // Binding needs the content view already set, so it comes right after setContentView.
        ButterKnife.bind(this);
        // 没有全局的AppComponent，各页面的组件自带模块
        registerDagger(null);
        // The hooks run after injection, so they can use mPresenter when registerDagger sets it.
        initBindWidget();
        initSetListener();
        initLoadData();
    }

    /** 布局id，在setContentView之前调用 */
    public abstract int getContentView();

    /** 注入mPresenter等 */
    public abstract void registerDagger(AppComponent appComponent);

    public void initBindWidget() {
    }

    public void initSetListener() {
    }

    public void initLoadData() {
    }

    public BaseApplication getApp() {
        return (BaseApplication) getApplication();
    }

    public void finishThis() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // Built once and reused; touching outside does not dismiss it.
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage("加载中...");
            mLoading.setCanceledOnTouchOutside(false);
        }
        // Skips a second show, and skips showing while the activity is finishing.
        if (!mLoading.isShowing() && !isFinishing()) {
            mLoading.show();
        }
    }

    @Override
    public void cancelLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void toastInfo(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toastError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toastSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startUseIntent(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelLoading();
        // mPresenter stays null if registerDagger did not inject it.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
