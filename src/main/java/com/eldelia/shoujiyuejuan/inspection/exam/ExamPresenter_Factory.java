/*
 * Creates ExamPresenter instances for the injector. create returns one shared factory held in a
 * lazily loaded nested holder class, while get and newInstance build a new presenter on every
 * call.
 */
package com.eldelia.shoujiyuejuan.inspection.exam;

import dagger.internal.Factory;

public final class ExamPresenter_Factory implements Factory<ExamPresenter> {
  @Override
  public ExamPresenter get() {
    return newInstance();
  }

  public static ExamPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExamPresenter newInstance() {
    return new ExamPresenter();
  }

  private static final class InstanceHolder {
    private static final ExamPresenter_Factory INSTANCE = new ExamPresenter_Factory();
  }
}
