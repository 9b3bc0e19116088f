/*
 * Supplies HomeContract.M on demand: get() asks the stored provider for a HomeModel, passes it
 * through HomeModule.provideHomeModel and returns the result. The static provideHomeModel does the
 * same step without a factory instance, and it throws if the module method returns null, so a null
 * never reaches the injected field.
 */
package com.eldelia.shoujiyuejuan.inspection.home.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.home.HomeContract;
import com.eldelia.shoujiyuejuan.inspection.home.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeModelFactory implements Factory<HomeContract.M> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideHomeModelFactory(
      HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.M get() {
    return provideHomeModel(module, modelProvider.get());
  }

  public static HomeModule_ProvideHomeModelFactory create(
      HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
  }

  public static HomeContract.M provideHomeModel(HomeModule instance, HomeModel model) {
    return Preconditions.checkNotNull(
        instance.provideHomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
