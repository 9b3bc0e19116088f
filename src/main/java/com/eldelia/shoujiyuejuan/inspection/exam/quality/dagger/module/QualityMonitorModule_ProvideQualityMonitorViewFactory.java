/*
 * Hands out the view given to QualityMonitorModule's constructor as QualityMonitorContract.V; get
 * and the static method both read it back from the module with a null check.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QualityMonitorModule_ProvideQualityMonitorViewFactory
    implements Factory<QualityMonitorContract.V> {
  private final QualityMonitorModule module;

  public QualityMonitorModule_ProvideQualityMonitorViewFactory(QualityMonitorModule module) {
    this.module = module;
  }

  @Override
  public QualityMonitorContract.V get() {
    return provideQualityMonitorView(module);
  }

  public static QualityMonitorModule_ProvideQualityMonitorViewFactory create(
      QualityMonitorModule module) {
    return new QualityMonitorModule_ProvideQualityMonitorViewFactory(module);
  }

  public static QualityMonitorContract.V provideQualityMonitorView(QualityMonitorModule module) {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below instead of injecting null.
    return Preconditions.checkNotNull(module.provideQualityMonitorView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
