/*
 * Supplies SplashContract.P by taking a SplashPresenter from its provider and passing it through
 * the module's provideSplashPresenter. A null result throws a NullPointerException with the given
 * message. create and the static helper run the same path for the graph and for direct callers.
 */
package com.eldelia.shoujiyuejuan.inspection.splash.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.splash.SplashContract;
import com.eldelia.shoujiyuejuan.inspection.splash.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashPresenterFactory
    implements Factory<SplashContract.P> {
  private final SplashModule module;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashModule_ProvideSplashPresenterFactory(
      SplashModule module, Provider<SplashPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SplashContract.P get() {
    return provideSplashPresenter(module, presenterProvider.get());
  }

  public static SplashModule_ProvideSplashPresenterFactory create(
      SplashModule module, Provider<SplashPresenter> presenterProvider) {
    return new SplashModule_ProvideSplashPresenterFactory(module, presenterProvider);
  }

  public static SplashContract.P provideSplashPresenter(
      SplashModule instance, SplashPresenter presenter) {
    // The module returns its argument unchanged, so this check fails only when the provider yields
    // null.
    return Preconditions.checkNotNull(
        instance.provideSplashPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
