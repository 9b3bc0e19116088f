/*
 * Base for fragments that inflate a layout, bind its views with ButterKnife and run their setup in
 * a fixed order. onViewCreated calls registerDagger with null, then initBindWidget,
 * initSetListener and initLoadData. onResume calls firstLoadData the first time and refreshData on
 * each later resume. Loading and toast calls go to the hosting activity as an IView, and onDestroy
 * passes on to the presenter when one was injected.
 */
package com.eldelia.skmvp.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eldelia.skmvp.dagger.component.AppComponent;
import com.eldelia.skmvp.mvp.presenter.IPresenter;

import javax.inject.Inject;

import butterknife.ButterKnife;

public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IView {

    @Inject
    protected P mPresenter;
    protected View rootView;
    protected Activity mActivity;
    private boolean mFirstResume = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity backs host() and startUseIntent; the cast throws ClassCastException if the
        // context is not an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        rootView = inflater.inflate(getContextView(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 没有全局的AppComponent，各页面的组件自带模块
        registerDagger(null);
        initBindWidget();
        initSetListener();
        initLoadData();
    }

    /** 第一次显示时加载数据，之后每次回到页面刷新 */
    @Override
    public void onResume() {
        super.onResume();
        // The flag belongs to the instance, so a recreated fragment loads afresh on its first
        // resume.
        if (mFirstResume) {
            mFirstResume = false;
            firstLoadData();
        } else {
            refreshData();
        }
    }

    /** 布局id */
    public abstract int getContextView();

    /** 注入mPresenter等 */
    public abstract void registerDagger(AppComponent appComponent);

    public void initBindWidget() {
    }

    public void initSetListener() {
    }

    public void initLoadData() {
    }

    public void firstLoadData() {
    }

    public void refreshData() {
    }

    /** 加载框和提示由所在的页面显示 */
    private IView host() {
        // Throws ClassCastException when the host activity does not implement IView.
        return (IView) mActivity;
    }

    @Override
    public void showLoading() {
        host().showLoading();
    }

    @Override
    public void cancelLoading() {
        host().cancelLoading();
    }

    @Override
    public void toastInfo(String msg) {
        host().toastInfo(msg);
    }

    @Override
    public void toastError(String msg) {
        host().toastError(msg);
    }

    @Override
    public void toastSuccess(String msg) {
        host().toastSuccess(msg);
    }

    @Override
    public void startUseIntent(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(mActivity, cls).putExtras(bundle));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter stays null when registerDagger injects nothing.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
