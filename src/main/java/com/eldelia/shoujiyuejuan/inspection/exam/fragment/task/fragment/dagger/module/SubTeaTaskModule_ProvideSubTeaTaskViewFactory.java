/*
 * Hands out the view stored in SubTeaTaskModule as SubTeaTaskContract.V. get() reads the view from
 * the module and throws if it is null. The module only stores what its constructor received, so a
 * null view given there surfaces here, when the presenter is first built during injection.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubTeaTaskModule_ProvideSubTeaTaskViewFactory
    implements Factory<SubTeaTaskContract.V> {
  private final SubTeaTaskModule module;

  public SubTeaTaskModule_ProvideSubTeaTaskViewFactory(SubTeaTaskModule module) {
    this.module = module;
  }

  @Override
  public SubTeaTaskContract.V get() {
    return provideSubTeaTaskView(module);
  }

  public static SubTeaTaskModule_ProvideSubTeaTaskViewFactory create(SubTeaTaskModule module) {
    return new SubTeaTaskModule_ProvideSubTeaTaskViewFactory(module);
  }

  public static SubTeaTaskContract.V provideSubTeaTaskView(SubTeaTaskModule instance) {
    // The check runs on every call. With the component's DoubleCheck wrapper, that means once per
    // component.
    return Preconditions.checkNotNull(
        instance.provideSubTeaTaskView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
