/*
 * Wraps MineModule.provideMineModel as a Factory for MineContract.M. Each get call pulls a
 * MineModel from the given provider, passes it through the module and returns it as the contract
 * type, rejecting null.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.mine.MineContract;
import com.eldelia.shoujiyuejuan.inspection.mine.MineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideMineModelFactory implements Factory<MineContract.M> {
  private final MineModule module;

  private final Provider<MineModel> modelProvider;

  public MineModule_ProvideMineModelFactory(MineModule module, Provider<MineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineContract.M get() {
    return provideMineModel(module, modelProvider.get());
  }

  public static MineModule_ProvideMineModelFactory create(MineModule module,
      Provider<MineModel> modelProvider) {
    return new MineModule_ProvideMineModelFactory(module, modelProvider);
  }

  public static MineContract.M provideMineModel(MineModule instance, MineModel model) {
    return Preconditions.checkNotNull(instance.provideMineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
