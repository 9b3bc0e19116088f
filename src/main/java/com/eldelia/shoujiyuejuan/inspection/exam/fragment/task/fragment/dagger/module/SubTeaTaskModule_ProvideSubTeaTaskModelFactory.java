/*
 * Exposes a SubTeaTaskModel as SubTeaTaskContract.M. get() first obtains a model from
 * modelProvider, then passes it through the module's method and checks that the result is not
 * null. The component supplies SubTeaTaskModel_Factory as modelProvider and wraps this factory in
 * DoubleCheck, making the model one instance per component.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskContract;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubTeaTaskModule_ProvideSubTeaTaskModelFactory
    implements Factory<SubTeaTaskContract.M> {
  private final SubTeaTaskModule module;

  private final Provider<SubTeaTaskModel> modelProvider;

  public SubTeaTaskModule_ProvideSubTeaTaskModelFactory(
      SubTeaTaskModule module, Provider<SubTeaTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SubTeaTaskContract.M get() {
    // The model is requested before the module method runs. In the component, the outer
    // DoubleCheck limits this to a single call.
    return provideSubTeaTaskModel(module, modelProvider.get());
  }

  public static SubTeaTaskModule_ProvideSubTeaTaskModelFactory create(
      SubTeaTaskModule module, Provider<SubTeaTaskModel> modelProvider) {
    return new SubTeaTaskModule_ProvideSubTeaTaskModelFactory(module, modelProvider);
  }

  public static SubTeaTaskContract.M provideSubTeaTaskModel(
      SubTeaTaskModule instance, SubTeaTaskModel model) {
    // Turns a null from the module into an immediate NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideSubTeaTaskModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
