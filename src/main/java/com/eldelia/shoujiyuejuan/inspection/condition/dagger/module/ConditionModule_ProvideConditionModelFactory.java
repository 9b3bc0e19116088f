/*
 * Produces the ConditionContract.M binding: get() obtains a ConditionModel from modelProvider and
 * passes it through ConditionModule.provideConditionModel, which returns it as the contract type.
 */
package com.eldelia.shoujiyuejuan.inspection.condition.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.condition.ConditionContract;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConditionModule_ProvideConditionModelFactory
    implements Factory<ConditionContract.M> {
  private final ConditionModule module;

  private final Provider<ConditionModel> modelProvider;

  public ConditionModule_ProvideConditionModelFactory(
      ConditionModule module,
      Provider<ConditionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConditionContract.M get() {
    // Calls modelProvider on every get(); reuse across calls depends on the wrapper placed around
    // this factory, not on the factory itself.
    return provideConditionModel(module, modelProvider.get());
  }

  public static ConditionModule_ProvideConditionModelFactory create(
      ConditionModule module,
      Provider<ConditionModel> modelProvider) {
    return new ConditionModule_ProvideConditionModelFactory(module, modelProvider);
  }

  public static ConditionContract.M provideConditionModel(
      ConditionModule instance,
      ConditionModel model) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideConditionModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
