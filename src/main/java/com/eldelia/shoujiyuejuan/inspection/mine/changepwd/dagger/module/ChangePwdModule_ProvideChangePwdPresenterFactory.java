/*
 * Adapts ChangePwdModule.provideChangePwdPresenter to the Provider interface, so a component can
 * treat the presenter binding like any other provider. On each get() it first asks
 * presenterProvider for a ChangePwdPresenter, then hands that object to the module, which returns
 * it as ChangePwdContract.P.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.changepwd.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdContract;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePwdModule_ProvideChangePwdPresenterFactory
    implements Factory<ChangePwdContract.P> {
  private final ChangePwdModule module;

  private final Provider<ChangePwdPresenter> presenterProvider;

  public ChangePwdModule_ProvideChangePwdPresenterFactory(
      ChangePwdModule module, Provider<ChangePwdPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChangePwdContract.P get() {
    // Nothing is cached here. When wrapped in DoubleCheck, as in DaggerChangePwdComponent, this
    // runs once per component.
    return provideChangePwdPresenter(module, presenterProvider.get());
  }

  public static ChangePwdModule_ProvideChangePwdPresenterFactory create(
      ChangePwdModule module, Provider<ChangePwdPresenter> presenterProvider) {
    return new ChangePwdModule_ProvideChangePwdPresenterFactory(module, presenterProvider);
  }

  public static ChangePwdContract.P provideChangePwdPresenter(
      ChangePwdModule instance, ChangePwdPresenter presenter) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideChangePwdPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
