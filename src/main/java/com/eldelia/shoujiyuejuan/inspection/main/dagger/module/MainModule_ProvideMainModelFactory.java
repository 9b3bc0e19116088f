/*
 * Supplies MainContract.M to the main component. Each get() asks the MainModel provider for an
 * instance and passes it through MainModule.provideMainModel, so the module alone decides what is
 * bound.
 */
package com.eldelia.shoujiyuejuan.inspection.main.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.main.MainContract;
import com.eldelia.shoujiyuejuan.inspection.main.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory
    implements Factory<MainContract.M> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(
      MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.M get() {
    return provideMainModel(module, modelProvider.get());
  }

  public static MainModule_ProvideMainModelFactory create(
      MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  public static MainContract.M provideMainModel(MainModule instance, MainModel model) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
