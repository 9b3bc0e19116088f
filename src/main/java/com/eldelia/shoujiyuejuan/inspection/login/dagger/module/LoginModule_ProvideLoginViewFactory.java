/*
 * Wraps the module's provideLoginView in a Factory, returning on every get the view the module was
 * built with.
 */
package com.eldelia.shoujiyuejuan.inspection.login.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginViewFactory implements Factory<LoginContract.V> {
  private final LoginModule module;

  public LoginModule_ProvideLoginViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.V get() {
    return provideLoginView(module);
  }

  public static LoginModule_ProvideLoginViewFactory create(LoginModule module) {
    return new LoginModule_ProvideLoginViewFactory(module);
  }

  public static LoginContract.V provideLoginView(LoginModule instance) {
    // Throws NullPointerException if the module was constructed with a null view, so the failure
    // surfaces at the first lookup.
    return Preconditions.checkNotNull(instance.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
