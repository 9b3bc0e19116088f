/*
 * Creates ExamListModel instances for the injector. create hands out one shared factory from a
 * lazily loaded holder class, while get and newInstance build a new model on every call.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment;

import dagger.internal.Factory;

public final class ExamListModel_Factory implements Factory<ExamListModel> {
  @Override
  public ExamListModel get() {
    return newInstance();
  }

  public static ExamListModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExamListModel newInstance() {
    return new ExamListModel();
  }

  private static final class InstanceHolder {
    private static final ExamListModel_Factory INSTANCE = new ExamListModel_Factory();
  }
}
