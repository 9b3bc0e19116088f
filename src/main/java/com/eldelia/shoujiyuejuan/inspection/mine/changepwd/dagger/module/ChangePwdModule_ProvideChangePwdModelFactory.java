/*
 * Adapts ChangePwdModule.provideChangePwdModel to the Provider interface. Each get() takes a
 * ChangePwdModel from modelProvider, passes it through the module and returns it as
 * ChangePwdContract.M. The static helper runs the same binding without needing a factory instance,
 * given a module and a model.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.changepwd.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdContract;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePwdModule_ProvideChangePwdModelFactory
    implements Factory<ChangePwdContract.M> {
  private final ChangePwdModule module;

  private final Provider<ChangePwdModel> modelProvider;

  public ChangePwdModule_ProvideChangePwdModelFactory(
      ChangePwdModule module, Provider<ChangePwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangePwdContract.M get() {
    // Nothing is cached here. When the component wraps this factory in DoubleCheck, it runs once
    // per component.
    return provideChangePwdModel(module, modelProvider.get());
  }

  public static ChangePwdModule_ProvideChangePwdModelFactory create(
      ChangePwdModule module, Provider<ChangePwdModel> modelProvider) {
    return new ChangePwdModule_ProvideChangePwdModelFactory(module, modelProvider);
  }

  public static ChangePwdContract.M provideChangePwdModel(
      ChangePwdModule instance, ChangePwdModel model) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideChangePwdModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
