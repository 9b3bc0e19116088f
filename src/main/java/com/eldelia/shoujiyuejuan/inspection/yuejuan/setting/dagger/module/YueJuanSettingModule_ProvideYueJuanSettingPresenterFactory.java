/*
 * Dagger factory for the setting presenter contract. Each get takes a YueJuanSettingPresenter from
 * the injected provider and passes it through the module's provides method, which returns the same
 * object typed as the contract. The static helper rejects a null result.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YueJuanSettingModule_ProvideYueJuanSettingPresenterFactory implements Factory<YueJuanSettingContract.P> {
  private final YueJuanSettingModule module;

  /**
   * Supplies the concrete presenter; whether it builds a new one per call is decided by that
   * provider, not here.
   */
  private final Provider<YueJuanSettingPresenter> presenterProvider;

  public YueJuanSettingModule_ProvideYueJuanSettingPresenterFactory(
      YueJuanSettingModule module, Provider<YueJuanSettingPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public YueJuanSettingContract.P get() {
    // No caching here: each get asks presenterProvider again and calls the module again.
    return provideYueJuanSettingPresenter(module, presenterProvider.get());
  }

  public static YueJuanSettingModule_ProvideYueJuanSettingPresenterFactory create(
      YueJuanSettingModule module, Provider<YueJuanSettingPresenter> presenterProvider) {
    return new YueJuanSettingModule_ProvideYueJuanSettingPresenterFactory(module, presenterProvider);
  }

  public static YueJuanSettingContract.P provideYueJuanSettingPresenter(
      YueJuanSettingModule instance, YueJuanSettingPresenter p) {
    // checkNotNull turns a null from the module into an immediate error carrying this message.
    return Preconditions.checkNotNull(
        instance.provideYueJuanSettingPresenter(p),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
