/*
 * Builds a MainPresenter from a view provider and a model provider. get asks both providers afresh
 * on each call, and newInstance builds one directly from the given objects.
 */
package com.eldelia.shoujiyuejuan.inspection.main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainContract.V> mViewProvider;

  private final Provider<MainContract.M> mModelProvider;

  public MainPresenter_Factory(Provider<MainContract.V> mViewProvider,
      Provider<MainContract.M> mModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public MainPresenter get() {
    // Each get yields a new presenter; whether the view and model are shared depends on the
    // providers.
    return newInstance(mViewProvider.get(), mModelProvider.get());
  }

  public static MainPresenter_Factory create(Provider<MainContract.V> mViewProvider,
      Provider<MainContract.M> mModelProvider) {
    return new MainPresenter_Factory(mViewProvider, mModelProvider);
  }

  public static MainPresenter newInstance(MainContract.V mView, MainContract.M mModel) {
    return new MainPresenter(mView, mModel);
  }
}
