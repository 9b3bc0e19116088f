/*
 * Exposes QualityMonitorModel as QualityMonitorContract.M through a Dagger Factory. get obtains a
 * model from modelProvider and passes it to the module, and the static method checks the module's
 * return for null before handing it back.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorContract;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QualityMonitorModule_ProvideQualityMonitorModelFactory
    implements Factory<QualityMonitorContract.M> {
  private final QualityMonitorModule module;

  private final Provider<QualityMonitorModel> modelProvider;

  public QualityMonitorModule_ProvideQualityMonitorModelFactory(
      QualityMonitorModule module, Provider<QualityMonitorModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QualityMonitorContract.M get() {
    // The module returns the model it receives, so instance sharing follows modelProvider's own
    // scoping, not this factory.
    return provideQualityMonitorModel(module, modelProvider.get());
  }

  public static QualityMonitorModule_ProvideQualityMonitorModelFactory create(
      QualityMonitorModule module, Provider<QualityMonitorModel> modelProvider) {
    return new QualityMonitorModule_ProvideQualityMonitorModelFactory(module, modelProvider);
  }

  public static QualityMonitorContract.M provideQualityMonitorModel(
      QualityMonitorModule module, QualityMonitorModel model) {
    // A null from the module raises NullPointerException with this message rather than passing
    // null into injection.
    return Preconditions.checkNotNull(module.provideQualityMonitorModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
