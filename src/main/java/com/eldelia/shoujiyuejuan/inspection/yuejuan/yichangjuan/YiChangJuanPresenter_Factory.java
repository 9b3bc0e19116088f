/*
 * Dagger factory for YiChangJuanPresenter. get reads the view and model from their providers and
 * constructs a new presenter from them.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YiChangJuanPresenter_Factory implements Factory<YiChangJuanPresenter> {
  private final Provider<YiChangJuanContract.V> mViewProvider;

  private final Provider<YiChangJuanContract.M> mModelProvider;

  public YiChangJuanPresenter_Factory(
      Provider<YiChangJuanContract.V> mViewProvider,
      Provider<YiChangJuanContract.M> mModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public YiChangJuanPresenter get() {
    // Builds a new presenter on every call; only an outer caching provider keeps one instance.
    return newInstance(mViewProvider.get(), mModelProvider.get());
  }

  public static YiChangJuanPresenter_Factory create(
      Provider<YiChangJuanContract.V> mViewProvider,
      Provider<YiChangJuanContract.M> mModelProvider) {
    return new YiChangJuanPresenter_Factory(mViewProvider, mModelProvider);
  }

  /**
   * Static entry point that calls the constructor directly, skipping the providers.
   */
  public static YiChangJuanPresenter newInstance(YiChangJuanContract.V v, YiChangJuanContract.M m) {
    return new YiChangJuanPresenter(v, m);
  }
}
