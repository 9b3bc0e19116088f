/*
 * Dagger factory that returns the view held by a TeaTaskModule, checked for null.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeaTaskModule_ProvideTeaTaskViewFactory implements Factory<TeaTaskContract.V> {
  private final TeaTaskModule module;

  public TeaTaskModule_ProvideTeaTaskViewFactory(TeaTaskModule module) {
    this.module = module;
  }

  @Override
  public TeaTaskContract.V get() {
    // Returns the module's stored view on every call; this factory keeps no cache of its own.
    return provideTeaTaskView(module);
  }

  public static TeaTaskModule_ProvideTeaTaskViewFactory create(TeaTaskModule module) {
    return new TeaTaskModule_ProvideTeaTaskViewFactory(module);
  }

  public static TeaTaskContract.V provideTeaTaskView(TeaTaskModule instance) {
    // If the module was built with a null view, this throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideTeaTaskView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
