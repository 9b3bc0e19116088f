/*
 * Supplies SubTeaTaskModel instances for injection through one shared factory held in a lazily
 * loaded holder class; each get() builds a new model.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment;

import dagger.internal.Factory;

public final class SubTeaTaskModel_Factory implements Factory<SubTeaTaskModel> {
  @Override
  public SubTeaTaskModel get() {
    return newInstance();
  }

  public static SubTeaTaskModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubTeaTaskModel newInstance() {
    return new SubTeaTaskModel();
  }

  private static final class InstanceHolder {
    private static final SubTeaTaskModel_Factory INSTANCE = new SubTeaTaskModel_Factory();
  }
}
