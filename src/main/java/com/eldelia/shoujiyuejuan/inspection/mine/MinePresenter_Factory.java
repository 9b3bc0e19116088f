/*
 * Dagger factory for MinePresenter. It keeps one provider for the view and one for the model, and
 * each get() takes a value from both and passes them to newInstance. The static create wraps the
 * providers, and newInstance builds a presenter directly from given values.
 */
package com.eldelia.shoujiyuejuan.inspection.mine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<MineContract.V> mViewProvider;

  private final Provider<MineContract.M> mModelProvider;

  public MinePresenter_Factory(
      Provider<MineContract.V> mViewProvider, Provider<MineContract.M> mModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public MinePresenter get() {
    // Nothing is cached here: every get() returns a new presenter.
    return newInstance(mViewProvider.get(), mModelProvider.get());
  }

  public static MinePresenter_Factory create(
      Provider<MineContract.V> mViewProvider, Provider<MineContract.M> mModelProvider) {
    return new MinePresenter_Factory(mViewProvider, mModelProvider);
  }

  public static MinePresenter newInstance(MineContract.V mView, MineContract.M mModel) {
    return new MinePresenter(mView, mModel);
  }
}
