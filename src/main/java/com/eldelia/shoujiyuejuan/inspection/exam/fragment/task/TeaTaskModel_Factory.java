/*
 * Supplies TeaTaskModel instances for injection. create() returns one shared factory held in a
 * lazily loaded holder class, and get() or newInstance() builds a new model on every call.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TeaTaskModel_Factory implements Factory<TeaTaskModel> {
  @Override
  public TeaTaskModel get() {
    return newInstance();
  }

  public static TeaTaskModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeaTaskModel newInstance() {
    return new TeaTaskModel();
  }

  private static final class InstanceHolder {
    private static final TeaTaskModel_Factory INSTANCE = new TeaTaskModel_Factory();
  }
}
