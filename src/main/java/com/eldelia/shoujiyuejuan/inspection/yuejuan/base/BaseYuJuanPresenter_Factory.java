/*
 * Dagger factory that builds a new BaseYuJuanPresenter on every get, pulling the view and model
 * from their providers at that moment.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.base;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseYuJuanPresenter_Factory implements Factory<BaseYuJuanPresenter> {
  private final Provider<BaseYuJuanContract.V> mViewProvider;

  private final Provider<BaseYuJuanContract.M> mModelProvider;

  public BaseYuJuanPresenter_Factory(
      Provider<BaseYuJuanContract.V> mViewProvider,
      Provider<BaseYuJuanContract.M> mModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public BaseYuJuanPresenter get() {
    return newInstance(mViewProvider.get(), mModelProvider.get());
  }

  public static BaseYuJuanPresenter_Factory create(
      Provider<BaseYuJuanContract.V> mViewProvider,
      Provider<BaseYuJuanContract.M> mModelProvider) {
    return new BaseYuJuanPresenter_Factory(mViewProvider, mModelProvider);
  }

  /**
   * Bypasses the providers for callers that already hold a view and a model.
   */
  public static BaseYuJuanPresenter newInstance(BaseYuJuanContract.V mView, BaseYuJuanContract.M mModel) {
    return new BaseYuJuanPresenter(mView, mModel);
  }
}
