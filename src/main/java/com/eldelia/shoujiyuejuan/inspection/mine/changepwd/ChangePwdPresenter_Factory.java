/*
 * Dagger factory for ChangePwdPresenter. It holds providers for the view and model, and each get()
 * takes a value from both and builds a new presenter through newInstance. The static create wraps
 * given providers, and newInstance constructs a presenter directly from given values.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.changepwd;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePwdPresenter_Factory implements Factory<ChangePwdPresenter> {
  private final Provider<ChangePwdContract.V> mViewProvider;

  private final Provider<ChangePwdContract.M> mModelProvider;

  public ChangePwdPresenter_Factory(
      Provider<ChangePwdContract.V> mViewProvider,
      Provider<ChangePwdContract.M> mModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public ChangePwdPresenter get() {
    // Nothing is cached: every get() returns a new presenter.
    return newInstance(mViewProvider.get(), mModelProvider.get());
  }

  public static ChangePwdPresenter_Factory create(
      Provider<ChangePwdContract.V> mViewProvider,
      Provider<ChangePwdContract.M> mModelProvider) {
    return new ChangePwdPresenter_Factory(mViewProvider, mModelProvider);
  }

  public static ChangePwdPresenter newInstance(
      ChangePwdContract.V mView, ChangePwdContract.M mModel) {
    return new ChangePwdPresenter(mView, mModel);
  }
}
