/*
 * Factory that builds a YueJuanZhongPresenter from a view provider and a model provider. It stores
 * both providers at construction and does no work until get() is called.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YueJuanZhongPresenter_Factory implements Factory<YueJuanZhongPresenter> {
  private final Provider<YueJuanZhongContract.V> mViewProvider;

  private final Provider<YueJuanZhongContract.M> mModelProvider;

  public YueJuanZhongPresenter_Factory(
      Provider<YueJuanZhongContract.V> mViewProvider,
      Provider<YueJuanZhongContract.M> mModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public YueJuanZhongPresenter get() {
    // Each get() asks the view provider first, then the model provider, and returns a new
    // presenter. Any reuse of objects depends on the providers, not on this factory.
    return newInstance(mViewProvider.get(), mModelProvider.get());
  }

  public static YueJuanZhongPresenter_Factory create(
      Provider<YueJuanZhongContract.V> mViewProvider,
      Provider<YueJuanZhongContract.M> mModelProvider) {
    return new YueJuanZhongPresenter_Factory(mViewProvider, mModelProvider);
  }

  public static YueJuanZhongPresenter newInstance(
      YueJuanZhongContract.V mView, YueJuanZhongContract.M mModel) {
    return new YueJuanZhongPresenter(mView, mModel);
  }
}
