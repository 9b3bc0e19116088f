/*
 * Builds a HomePresenter from two providers: each get asks both for their current object and
 * passes them to a new presenter, so sharing depends on those providers.
 */
package com.eldelia.shoujiyuejuan.inspection.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.V> mViewProvider;

  private final Provider<HomeContract.M> mModelProvider;

  public HomePresenter_Factory(
      Provider<HomeContract.V> mViewProvider, Provider<HomeContract.M> mModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public HomePresenter get() {
    // Both providers are read on every get rather than at construction, so the factory can exist
    // before the view or model does.
    return newInstance(mViewProvider.get(), mModelProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<HomeContract.V> mViewProvider, Provider<HomeContract.M> mModelProvider) {
    return new HomePresenter_Factory(mViewProvider, mModelProvider);
  }

  public static HomePresenter newInstance(HomeContract.V mView, HomeContract.M mModel) {
    return new HomePresenter(mView, mModel);
  }
}
