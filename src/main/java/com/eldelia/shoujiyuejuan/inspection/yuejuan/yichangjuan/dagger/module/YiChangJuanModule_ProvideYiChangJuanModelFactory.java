/*
 * Factory for the YiChangJuanContract.M binding that passes a YiChangJuanModel from its provider
 * through the module's provideYiChangJuanModel method. The constructor and create only store the
 * module and provider, so nothing is built until get() is called. get() asks the provider for a
 * model on each call, and the static helper rejects a null result.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.YiChangJuanContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.YiChangJuanModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YiChangJuanModule_ProvideYiChangJuanModelFactory
    implements Factory<YiChangJuanContract.M> {
  private final YiChangJuanModule module;

  private final Provider<YiChangJuanModel> modelProvider;

  public YiChangJuanModule_ProvideYiChangJuanModelFactory(
      YiChangJuanModule module, Provider<YiChangJuanModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public YiChangJuanContract.M get() {
    // The provider is asked before the module method runs, so a failure while building the model
    // surfaces here, not inside the module.
    return provideYiChangJuanModel(module, modelProvider.get());
  }

  public static YiChangJuanModule_ProvideYiChangJuanModelFactory create(
      YiChangJuanModule module, Provider<YiChangJuanModel> modelProvider) {
    return new YiChangJuanModule_ProvideYiChangJuanModelFactory(module, modelProvider);
  }

  public static YiChangJuanContract.M provideYiChangJuanModel(
      YiChangJuanModule instance, YiChangJuanModel model) {
    return Preconditions.checkNotNull(
        instance.provideYiChangJuanModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
