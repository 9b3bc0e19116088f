/*
 * Returns the view held by ConditionModule as the ConditionContract.V binding, failing fast when
 * that view is null.
 */
package com.eldelia.shoujiyuejuan.inspection.condition.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.condition.ConditionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConditionModule_ProvideConditionViewFactory
    implements Factory<ConditionContract.V> {
  private final ConditionModule module;

  public ConditionModule_ProvideConditionViewFactory(ConditionModule module) {
    this.module = module;
  }

  @Override
  public ConditionContract.V get() {
    return provideConditionView(module);
  }

  public static ConditionModule_ProvideConditionViewFactory create(ConditionModule module) {
    return new ConditionModule_ProvideConditionViewFactory(module);
  }

  public static ConditionContract.V provideConditionView(ConditionModule instance) {
    // The module stores whatever view its constructor received, so a null passed there surfaces
    // here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideConditionView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
