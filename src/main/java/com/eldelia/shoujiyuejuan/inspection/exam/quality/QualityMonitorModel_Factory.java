/*
 * Supplies QualityMonitorModel for Dagger: create returns one shared factory held lazily by
 * InstanceHolder, while get and newInstance build a new model on every call.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality;

import dagger.internal.Factory;

public final class QualityMonitorModel_Factory implements Factory<QualityMonitorModel> {
  @Override
  public QualityMonitorModel get() {
    return newInstance();
  }

  public static QualityMonitorModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QualityMonitorModel newInstance() {
    return new QualityMonitorModel();
  }

  private static final class InstanceHolder {
    private static final QualityMonitorModel_Factory INSTANCE = new QualityMonitorModel_Factory();
  }
}
