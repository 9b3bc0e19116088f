/*
 * Builds the quality-monitor object graph from one QualityMonitorModule and injects it into
 * QualityMonitorActivity. Construction wires the providers once; each Inject call asks them for
 * the presenter and adapter and sets both on the activity. All providers except the plain
 * presenter one are wrapped in DoubleCheck. Within one component, the view, model, bean list,
 * module presenter and adapter are therefore each made once and reused on later calls.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorActivity;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorActivity_MembersInjector;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorContract;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorPresenter;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.adapter.GetTeaUserListAdapter;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.bean.GetTeaUserListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.module.QualityMonitorModule;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.module.QualityMonitorModule_ProvideGetTeaUserListAdapterFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.module.QualityMonitorModule_ProvideGetTeaUserListInfoFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.module.QualityMonitorModule_ProvideQualityMonitorModelFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.module.QualityMonitorModule_ProvideQualityMonitorPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.module.QualityMonitorModule_ProvideQualityMonitorViewFactory;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerQualityMonitorComponent implements QualityMonitorComponent {
  private Provider<QualityMonitorContract.V> provideQualityMonitorViewProvider;

  private Provider<QualityMonitorContract.M> provideQualityMonitorModelProvider;

  private Provider<List<GetTeaUserListBean.ContentBean>> provideGetTeaUserListInfoProvider;

  private Provider<QualityMonitorPresenter> qualityMonitorPresenterProvider;

  private Provider<QualityMonitorContract.P> provideQualityMonitorPresenterProvider;

  private Provider<GetTeaUserListAdapter> provideGetTeaUserListAdapterProvider;

  /**
   * Private, so instances come only from Builder.build(), which first checks that the module is
   * set.
   */
  private DaggerQualityMonitorComponent(QualityMonitorModule qualityMonitorModule) {
    initialize(qualityMonitorModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final QualityMonitorModule qualityMonitorModule) {
    // Order matters: each provider must exist before the ones that take it as an argument, so the
    // view, model and list come before the presenter, and the list comes before the adapter.
    this.provideQualityMonitorViewProvider = DoubleCheck.provider(QualityMonitorModule_ProvideQualityMonitorViewFactory.create(qualityMonitorModule));
    this.provideQualityMonitorModelProvider = DoubleCheck.provider(QualityMonitorModule_ProvideQualityMonitorModelFactory.create(qualityMonitorModule, QualityMonitorModel_Factory.create()));
    // The presenter and the adapter both draw the list from this single cached provider, so they
    // receive the same list instance.
    this.provideGetTeaUserListInfoProvider = DoubleCheck.provider(QualityMonitorModule_ProvideGetTeaUserListInfoFactory.create(qualityMonitorModule));
    // Not wrapped in DoubleCheck itself; the cached module provider on the next line takes it as
    // its input.
    this.qualityMonitorPresenterProvider = QualityMonitorPresenter_Factory.create(provideQualityMonitorViewProvider, provideQualityMonitorModelProvider, provideGetTeaUserListInfoProvider);
    this.provideQualityMonitorPresenterProvider = DoubleCheck.provider(QualityMonitorModule_ProvideQualityMonitorPresenterFactory.create(qualityMonitorModule, qualityMonitorPresenterProvider));
    this.provideGetTeaUserListAdapterProvider = DoubleCheck.provider(QualityMonitorModule_ProvideGetTeaUserListAdapterFactory.create(qualityMonitorModule, provideGetTeaUserListInfoProvider));
  }

  @Override
  public void Inject(QualityMonitorActivity activity) {
    injectQualityMonitorActivity(activity);
  }

  private QualityMonitorActivity injectQualityMonitorActivity(QualityMonitorActivity instance) {
    // The presenter is injected before the adapter. Both come from cached providers, so two
    // activities injected by one component would share the same presenter and adapter.
    BaseActivity_MembersInjector.injectMPresenter(instance, provideQualityMonitorPresenterProvider.get());
    QualityMonitorActivity_MembersInjector.injectMAdapter(instance, provideGetTeaUserListAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private QualityMonitorModule qualityMonitorModule;

    private Builder() {
    }

    public QualityMonitorComponent build() {
      // Throws IllegalStateException if qualityMonitorModule was never set.
      Preconditions.checkBuilderRequirement(qualityMonitorModule, QualityMonitorModule.class);
      return new DaggerQualityMonitorComponent(qualityMonitorModule);
    }

    public Builder qualityMonitorModule(QualityMonitorModule qualityMonitorModule) {
      // Passing null throws NullPointerException right away rather than at build time.
      this.qualityMonitorModule = Preconditions.checkNotNull(qualityMonitorModule);
      return this;
    }
  }
}
