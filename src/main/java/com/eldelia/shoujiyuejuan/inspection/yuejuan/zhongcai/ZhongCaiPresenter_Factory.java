/*
 * Dagger factory that builds a new ZhongCaiPresenter on each get(), taking the view and model from
 * the two providers given at creation. newInstance performs the same construction from values that
 * are passed in directly.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZhongCaiPresenter_Factory implements Factory<ZhongCaiPresenter> {
  private final Provider<ZhongCaiContract.V> mViewProvider;

  private final Provider<ZhongCaiContract.M> mModelProvider;

  public ZhongCaiPresenter_Factory(
      Provider<ZhongCaiContract.V> mViewProvider,
      Provider<ZhongCaiContract.M> mModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public ZhongCaiPresenter get() {
    // The view is fetched before the model, and nothing is cached, so any sharing depends on how
    // those providers are scoped.
    return newInstance(mViewProvider.get(), mModelProvider.get());
  }

  public static ZhongCaiPresenter_Factory create(
      Provider<ZhongCaiContract.V> mViewProvider,
      Provider<ZhongCaiContract.M> mModelProvider) {
    return new ZhongCaiPresenter_Factory(mViewProvider, mModelProvider);
  }

  public static ZhongCaiPresenter newInstance(
      ZhongCaiContract.V mView, ZhongCaiContract.M mModel) {
    return new ZhongCaiPresenter(mView, mModel);
  }
}
