/*
 * Builds the object graph for the condition screen from a ConditionModule and injects it into a
 * ConditionFragment. The builder takes the module, the constructor wires one provider per binding,
 * and Inject pulls the presenter and adapter out of those providers. Each provider wrapped in
 * DoubleCheck creates its object once and then returns that same object, so the view, model,
 * report list, presenter and adapter are single instances per component. The presenter and adapter
 * factories are handed the same report-list provider.
 */
package com.eldelia.shoujiyuejuan.inspection.condition.dagger.component;

import com.eldelia.shoujiyuejuan.data.bean.ConditionReport;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionAdapter;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionContract;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionFragment;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionFragment_MembersInjector;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionPresenter;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.condition.dagger.module.ConditionModule;
import com.eldelia.shoujiyuejuan.inspection.condition.dagger.module.ConditionModule_ProvideConditionAdapterFactory;
import com.eldelia.shoujiyuejuan.inspection.condition.dagger.module.ConditionModule_ProvideConditionModelFactory;
import com.eldelia.shoujiyuejuan.inspection.condition.dagger.module.ConditionModule_ProvideConditionPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.condition.dagger.module.ConditionModule_ProvideConditionReportInfoFactory;
import com.eldelia.shoujiyuejuan.inspection.condition.dagger.module.ConditionModule_ProvideConditionViewFactory;
import com.eldelia.skmvp.mvp.view.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerConditionComponent implements ConditionComponent {
  private Provider<ConditionContract.V> provideConditionViewProvider;

  private Provider<ConditionContract.M> provideConditionModelProvider;

  /**
   * Memoized, so every consumer asking this component for the report list gets one and the same
   * list instance.
   */
  private Provider<List<ConditionReport.ContentBean>>
      provideConditionReportInfoProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() would build a new ConditionPresenter; it is read
   * only through provideConditionPresenterProvider, which memoizes it and gives one presenter per
   * component.
   */
  private Provider<ConditionPresenter> conditionPresenterProvider;

  private Provider<ConditionContract.P> provideConditionPresenterProvider;

  private Provider<ConditionAdapter> provideConditionAdapterProvider;

  private DaggerConditionComponent(ConditionModule conditionModuleParam) {

    initialize(conditionModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields it is given when it is created, so
   * every provider must be assigned before any later factory that uses it, or that factory would
   * hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ConditionModule conditionModuleParam) {
    this.provideConditionViewProvider =
        DoubleCheck.provider(ConditionModule_ProvideConditionViewFactory.create(conditionModuleParam));
    this.provideConditionModelProvider =
        DoubleCheck
            .provider(
            ConditionModule_ProvideConditionModelFactory
                .create(conditionModuleParam, ConditionModel_Factory.create()));
    this.provideConditionReportInfoProvider =
        DoubleCheck.provider(ConditionModule_ProvideConditionReportInfoFactory.create(conditionModuleParam));
    this.conditionPresenterProvider =
        ConditionPresenter_Factory
            .create(
            provideConditionViewProvider,
            provideConditionModelProvider,
            provideConditionReportInfoProvider);
    this.provideConditionPresenterProvider =
        DoubleCheck
            .provider(
            ConditionModule_ProvideConditionPresenterFactory
                .create(conditionModuleParam, conditionPresenterProvider));
    this.provideConditionAdapterProvider =
        DoubleCheck
            .provider(
            ConditionModule_ProvideConditionAdapterFactory
                .create(conditionModuleParam, provideConditionReportInfoProvider));
  }

  @Override
  public void Inject(ConditionFragment conditionFragment) {
    injectConditionFragment(conditionFragment);
  }

  /**
   * Sets the presenter through the base fragment's injector, then the adapter; the first get() on
   * each builds that object and its dependencies, and later injections from this component reuse
   * them.
   */
  private ConditionFragment injectConditionFragment(ConditionFragment instance) {
    BaseFragment_MembersInjector
        .injectMPresenter(instance, provideConditionPresenterProvider.get());
    ConditionFragment_MembersInjector
        .injectMAdapter(instance, provideConditionAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ConditionModule conditionModule;

    private Builder() {}

    /**
     * Rejects null at once by throwing NullPointerException.
     */
    public Builder conditionModule(ConditionModule conditionModule) {
      this.conditionModule = Preconditions.checkNotNull(conditionModule);
      return this;
    }

    /**
     * Fails when conditionModule was never set, because the module carries the view and has no
     * default.
     */
    public ConditionComponent build() {
      Preconditions.checkBuilderRequirement(conditionModule, ConditionModule.class);
      return new DaggerConditionComponent(conditionModule);
    }
  }
}
