/*
 * Adapts the module's list method to a Factory with no dependencies. get() calls the module every
 * time, so on its own it would yield a new empty ArrayList per call. The component's DoubleCheck
 * wrapper keeps a single list.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingDataBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SubTeaTaskModule_ProvideMarkingTeaListInfoFactory
    implements Factory<List<MarkingDataBean>> {
  private final SubTeaTaskModule module;

  public SubTeaTaskModule_ProvideMarkingTeaListInfoFactory(SubTeaTaskModule module) {
    this.module = module;
  }

  @Override
  public List<MarkingDataBean> get() {
    return provideMarkingTeaListInfo(module);
  }

  public static SubTeaTaskModule_ProvideMarkingTeaListInfoFactory create(SubTeaTaskModule module) {
    return new SubTeaTaskModule_ProvideMarkingTeaListInfoFactory(module);
  }

  public static List<MarkingDataBean> provideMarkingTeaListInfo(SubTeaTaskModule instance) {
    // Throws NullPointerException if the module returns null, because the binding is not marked
    // @Nullable.
    return Preconditions.checkNotNull(
        instance.provideMarkingTeaListInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
