/*
 * Turns the module's provideLoginModel method into a Factory for LoginContract.M. Each get takes a
 * LoginModel from modelProvider and passes it through the module, so the result is whatever that
 * provider yields; any caching comes from the caller's wrapping.
 */
package com.eldelia.shoujiyuejuan.inspection.login.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.login.LoginContract;
import com.eldelia.shoujiyuejuan.inspection.login.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory
    implements Factory<LoginContract.M> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginModelFactory(
      LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.M get() {
    return provideLoginModel(module, modelProvider.get());
  }

  public static LoginModule_ProvideLoginModelFactory create(
      LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
  }

  public static LoginContract.M provideLoginModel(LoginModule instance, LoginModel model) {
    // A null return from the module throws NullPointerException with this message rather than
    // being handed on.
    return Preconditions.checkNotNull(instance.provideLoginModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
