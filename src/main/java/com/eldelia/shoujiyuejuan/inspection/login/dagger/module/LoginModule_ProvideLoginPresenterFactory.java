/*
 * Turns the module's provideLoginPresenter method into a Factory for LoginContract.P. Each get
 * pulls a LoginPresenter from presenterProvider, which may construct a new one, and returns the
 * module's result as the P contract type.
 */
package com.eldelia.shoujiyuejuan.inspection.login.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.login.LoginContract;
import com.eldelia.shoujiyuejuan.inspection.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory
    implements Factory<LoginContract.P> {
  private final LoginModule module;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module, Provider<LoginPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginContract.P get() {
    return provideLoginPresenter(module, presenterProvider.get());
  }

  public static LoginModule_ProvideLoginPresenterFactory create(
      LoginModule module, Provider<LoginPresenter> presenterProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(module, presenterProvider);
  }

  public static LoginContract.P provideLoginPresenter(
      LoginModule instance, LoginPresenter presenter) {
    // Null is rejected here with a NullPointerException carrying this message, so callers of get
    // never see null.
    return Preconditions.checkNotNull(instance.provideLoginPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
