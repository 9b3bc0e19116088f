/*
 * Builds SplashPresenter instances for the Dagger graph by pulling a view and a model from their
 * providers on each get call; create wires the providers and newInstance calls the constructor
 * directly.
 */
package com.eldelia.shoujiyuejuan.inspection.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.V> mViewProvider;

  private final Provider<SplashContract.M> mModelProvider;

  public SplashPresenter_Factory(Provider<SplashContract.V> mViewProvider,
      Provider<SplashContract.M> mModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public SplashPresenter get() {
    // Returns a new presenter on every call; this factory does no caching itself.
    return newInstance(mViewProvider.get(), mModelProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<SplashContract.V> mViewProvider,
      Provider<SplashContract.M> mModelProvider) {
    return new SplashPresenter_Factory(mViewProvider, mModelProvider);
  }

  public static SplashPresenter newInstance(SplashContract.V mView, SplashContract.M mModel) {
    return new SplashPresenter(mView, mModel);
  }
}
