/*
 * Dagger factory for the setting model contract. Each get pulls a YueJuanSettingModel from the
 * injected provider and passes it through the module's provides method, which returns it
 * unchanged. The static helper then rejects a null result.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YueJuanSettingModule_ProvideYueJuanSettingModelFactory implements Factory<YueJuanSettingContract.M> {
  private final YueJuanSettingModule module;

  private final Provider<YueJuanSettingModel> modelProvider;

  public YueJuanSettingModule_ProvideYueJuanSettingModelFactory(
      YueJuanSettingModule module, Provider<YueJuanSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public YueJuanSettingContract.M get() {
    // This factory keeps nothing between calls; every get asks modelProvider again and calls the
    // module again.
    return provideYueJuanSettingModel(module, modelProvider.get());
  }

  public static YueJuanSettingModule_ProvideYueJuanSettingModelFactory create(
      YueJuanSettingModule module, Provider<YueJuanSettingModel> modelProvider) {
    return new YueJuanSettingModule_ProvideYueJuanSettingModelFactory(module, modelProvider);
  }

  public static YueJuanSettingContract.M provideYueJuanSettingModel(
      YueJuanSettingModule instance, YueJuanSettingModel m) {
    // checkNotNull throws with this message if the module returns null, because the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideYueJuanSettingModel(m),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
