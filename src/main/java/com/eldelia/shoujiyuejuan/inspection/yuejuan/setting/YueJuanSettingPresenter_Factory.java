/*
 * Dagger factory that builds the settings presenter from the view and model providers it was
 * created with.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YueJuanSettingPresenter_Factory implements Factory<YueJuanSettingPresenter> {
  private final Provider<YueJuanSettingContract.V> mViewProvider;

  private final Provider<YueJuanSettingContract.M> mModelProvider;

  public YueJuanSettingPresenter_Factory(Provider<YueJuanSettingContract.V> mViewProvider,
      Provider<YueJuanSettingContract.M> mModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public YueJuanSettingPresenter get() {
    // Each call asks both providers anew and builds a new presenter; any reuse depends on how
    // those providers are scoped.
    return newInstance(mViewProvider.get(), mModelProvider.get());
  }

  public static YueJuanSettingPresenter_Factory create(
      Provider<YueJuanSettingContract.V> mViewProvider,
      Provider<YueJuanSettingContract.M> mModelProvider) {
    return new YueJuanSettingPresenter_Factory(mViewProvider, mModelProvider);
  }

  /**
   * Builds a presenter straight from given instances, with no providers involved.
   */
  public static YueJuanSettingPresenter newInstance(YueJuanSettingContract.V view,
      YueJuanSettingContract.M model) {
    return new YueJuanSettingPresenter(view, model);
  }
}
