/*
 * Dagger factory that gets a TeaTaskModel from its provider and passes it through
 * TeaTaskModule.provideTeaTaskModel to yield the model interface.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskContract;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeaTaskModule_ProvideTeaTaskModelFactory implements Factory<TeaTaskContract.M> {
  private final TeaTaskModule module;

  private final Provider<TeaTaskModel> modelProvider;

  public TeaTaskModule_ProvideTeaTaskModelFactory(TeaTaskModule module,
      Provider<TeaTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TeaTaskContract.M get() {
    // Calls modelProvider.get on every call, so any caching comes from the caller wrapping this
    // factory, as DaggerTeaTaskComponent does with DoubleCheck.
    return provideTeaTaskModel(module, modelProvider.get());
  }

  public static TeaTaskModule_ProvideTeaTaskModelFactory create(TeaTaskModule module,
      Provider<TeaTaskModel> modelProvider) {
    return new TeaTaskModule_ProvideTeaTaskModelFactory(module, modelProvider);
  }

  public static TeaTaskContract.M provideTeaTaskModel(TeaTaskModule instance,
      TeaTaskModel model) {
    // A null returned by the module method throws a NullPointerException with this message instead
    // of entering the graph.
    return Preconditions.checkNotNull(instance.provideTeaTaskModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
