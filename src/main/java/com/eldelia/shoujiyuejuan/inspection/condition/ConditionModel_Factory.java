/*
 * Creates ConditionModel instances for Dagger; get builds a new model on each call.
 */
package com.eldelia.shoujiyuejuan.inspection.condition;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConditionModel_Factory implements Factory<ConditionModel> {
  @Override
  public ConditionModel get() {
    return newInstance();
  }

  // Returns one shared factory, created on first access through the holder class.
  public static ConditionModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConditionModel newInstance() {
    return new ConditionModel();
  }

  private static final class InstanceHolder {
    private static final ConditionModel_Factory INSTANCE = new ConditionModel_Factory();
  }
}
