/*
 * Supplies SplashContract.M by taking a SplashModel from its provider and passing it through the
 * module's provideSplashModel, which must not return null. create builds the factory for the
 * graph. The static provideSplashModel runs the same binding for a caller that already holds both
 * objects.
 */
package com.eldelia.shoujiyuejuan.inspection.splash.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.splash.SplashContract;
import com.eldelia.shoujiyuejuan.inspection.splash.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashModelFactory
    implements Factory<SplashContract.M> {
  private final SplashModule module;

  private final Provider<SplashModel> modelProvider;

  public SplashModule_ProvideSplashModelFactory(
      SplashModule module, Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashContract.M get() {
    // Each get asks the provider again, so whether the model is shared depends on how that
    // provider is scoped.
    return provideSplashModel(module, modelProvider.get());
  }

  public static SplashModule_ProvideSplashModelFactory create(
      SplashModule module, Provider<SplashModel> modelProvider) {
    return new SplashModule_ProvideSplashModelFactory(module, modelProvider);
  }

  public static SplashContract.M provideSplashModel(
      SplashModule instance, SplashModel model) {
    return Preconditions.checkNotNull(
        instance.provideSplashModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
