/*
 * Adapts FuChaModule.provideFuChaModel to a Provider. Each get asks modelProvider for a
 * FuChaModel, passes it through the module method and rejects a null result. DaggerFuChaComponent
 * wraps this factory in DoubleCheck, so there it runs once per component.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.FuChaContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.FuChaModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FuChaModule_ProvideFuChaModelFactory implements Factory<FuChaContract.M> {
  private final FuChaModule module;

  private final Provider<FuChaModel> modelProvider;

  public FuChaModule_ProvideFuChaModelFactory(
      FuChaModule module, Provider<FuChaModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FuChaContract.M get() {
    // Asks modelProvider for a FuChaModel on every call; this factory caches nothing, so any
    // caching depends on how it is wrapped.
    return provideFuChaModel(module, modelProvider.get());
  }

  public static FuChaModule_ProvideFuChaModelFactory create(
      FuChaModule module, Provider<FuChaModel> modelProvider) {
    return new FuChaModule_ProvideFuChaModelFactory(module, modelProvider);
  }

  public static FuChaContract.M provideFuChaModel(FuChaModule instance, FuChaModel model) {
    // A null returned from the module method throws a NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideFuChaModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
