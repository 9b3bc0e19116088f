/*
 * Produces the ConditionAdapter binding by fetching the report list from its provider and passing
 * it to ConditionModule.provideConditionAdapter, rejecting a null result. get() is the provider
 * path; the static method lets a caller supply the list directly.
 */
package com.eldelia.shoujiyuejuan.inspection.condition.dagger.module;

import com.eldelia.shoujiyuejuan.data.bean.ConditionReport;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ConditionModule_ProvideConditionAdapterFactory
    implements Factory<ConditionAdapter> {
  private final ConditionModule module;

  private final Provider<List<ConditionReport.ContentBean>> listProvider;

  public ConditionModule_ProvideConditionAdapterFactory(
      ConditionModule module,
      Provider<List<ConditionReport.ContentBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ConditionAdapter get() {
    // Asks listProvider for the list on every call; in this component that provider is memoized,
    // so the same list comes back each time.
    return provideConditionAdapter(module, listProvider.get());
  }

  public static ConditionModule_ProvideConditionAdapterFactory create(
      ConditionModule module,
      Provider<List<ConditionReport.ContentBean>> listProvider) {
    return new ConditionModule_ProvideConditionAdapterFactory(module, listProvider);
  }

  public static ConditionAdapter provideConditionAdapter(
      ConditionModule instance,
      List<ConditionReport.ContentBean> list) {
    // A null adapter from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideConditionAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
