/*
 * Turns SubTeaTaskModule's adapter method into a Factory. get() pulls the list from listProvider,
 * passes it to the module, and the static helper rejects a null result. The component wraps this
 * factory in DoubleCheck, so the list is fetched and the adapter built only once per component.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.adapter.MarkingTeaAdapter;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingDataBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SubTeaTaskModule_ProvideMarkingTeaAdapterFactory implements Factory<MarkingTeaAdapter> {
  private final SubTeaTaskModule module;

  private final Provider<List<MarkingDataBean>> listProvider;

  public SubTeaTaskModule_ProvideMarkingTeaAdapterFactory(
      SubTeaTaskModule module, Provider<List<MarkingDataBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public MarkingTeaAdapter get() {
    // The list is fetched on every call. With the scoped listProvider used by the component, it is
    // the same shared list each time.
    return provideMarkingTeaAdapter(module, listProvider.get());
  }

  public static SubTeaTaskModule_ProvideMarkingTeaAdapterFactory create(
      SubTeaTaskModule module, Provider<List<MarkingDataBean>> listProvider) {
    return new SubTeaTaskModule_ProvideMarkingTeaAdapterFactory(module, listProvider);
  }

  public static MarkingTeaAdapter provideMarkingTeaAdapter(
      SubTeaTaskModule instance, List<MarkingDataBean> list) {
    // A null adapter from the module throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.provideMarkingTeaAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
