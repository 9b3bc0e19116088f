/*
 * Exposes QualityMonitorPresenter as QualityMonitorContract.P through a Dagger Factory. get asks
 * presenterProvider for a presenter and the static method passes it through the module. A null
 * result is refused before it reaches any injection site.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorContract;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QualityMonitorModule_ProvideQualityMonitorPresenterFactory
    implements Factory<QualityMonitorContract.P> {
  private final QualityMonitorModule module;

  private final Provider<QualityMonitorPresenter> presenterProvider;

  public QualityMonitorModule_ProvideQualityMonitorPresenterFactory(
      QualityMonitorModule module, Provider<QualityMonitorPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public QualityMonitorContract.P get() {
    // No caching happens here: each get calls presenterProvider again, so single-instance
    // behaviour has to come from how that provider is wrapped.
    return provideQualityMonitorPresenter(module, presenterProvider.get());
  }

  public static QualityMonitorModule_ProvideQualityMonitorPresenterFactory create(
      QualityMonitorModule module, Provider<QualityMonitorPresenter> presenterProvider) {
    return new QualityMonitorModule_ProvideQualityMonitorPresenterFactory(module, presenterProvider);
  }

  public static QualityMonitorContract.P provideQualityMonitorPresenter(
      QualityMonitorModule module, QualityMonitorPresenter presenter) {
    // Throws NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(module.provideQualityMonitorPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
