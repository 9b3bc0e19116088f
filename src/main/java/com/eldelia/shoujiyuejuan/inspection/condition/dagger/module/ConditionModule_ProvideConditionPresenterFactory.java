/*
 * Produces the ConditionContract.P binding by taking a ConditionPresenter from presenterProvider
 * and returning it through ConditionModule.provideConditionPresenter as the contract interface,
 * with a null check.
 */
package com.eldelia.shoujiyuejuan.inspection.condition.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.condition.ConditionContract;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConditionModule_ProvideConditionPresenterFactory
    implements Factory<ConditionContract.P> {
  private final ConditionModule module;

  private final Provider<ConditionPresenter> presenterProvider;

  public ConditionModule_ProvideConditionPresenterFactory(
      ConditionModule module,
      Provider<ConditionPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ConditionContract.P get() {
    // presenterProvider is not memoized in this component, so without the outer DoubleCheck each
    // call here would yield a new presenter.
    return provideConditionPresenter(module, presenterProvider.get());
  }

  public static ConditionModule_ProvideConditionPresenterFactory create(
      ConditionModule module,
      Provider<ConditionPresenter> presenterProvider) {
    return new ConditionModule_ProvideConditionPresenterFactory(module, presenterProvider);
  }

  public static ConditionContract.P provideConditionPresenter(
      ConditionModule instance,
      ConditionPresenter presenter) {
    // A null presenter from the module raises NullPointerException with this message instead of
    // reaching the fragment.
    return Preconditions.checkNotNull(
        instance.provideConditionPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
