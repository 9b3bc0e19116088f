/*
 * Dagger factory that hands out the setting view held by the module. Each get calls the module's
 * provides method and rejects a null result.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YueJuanSettingModule_ProvideYueJuanSettingViewFactory implements Factory<YueJuanSettingContract.V> {
  private final YueJuanSettingModule module;

  public YueJuanSettingModule_ProvideYueJuanSettingViewFactory(YueJuanSettingModule module) {
    this.module = module;
  }

  @Override
  public YueJuanSettingContract.V get() {
    // Always returns whatever view object the module was constructed with; nothing new is created.
    return provideYueJuanSettingView(module);
  }

  public static YueJuanSettingModule_ProvideYueJuanSettingViewFactory create(
      YueJuanSettingModule module) {
    return new YueJuanSettingModule_ProvideYueJuanSettingViewFactory(module);
  }

  public static YueJuanSettingContract.V provideYueJuanSettingView(YueJuanSettingModule instance) {
    // Throws at this point if the module was constructed with a null view, since the binding is
    // not @Nullable.
    return Preconditions.checkNotNull(
        instance.provideYueJuanSettingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
