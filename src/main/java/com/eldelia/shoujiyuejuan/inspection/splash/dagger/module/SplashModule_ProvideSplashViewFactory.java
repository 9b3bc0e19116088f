/*
 * Supplies SplashContract.V by asking the module for the view it was constructed with. No provider
 * is needed, because the view comes from the module's constructor argument.
 */
package com.eldelia.shoujiyuejuan.inspection.splash.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.splash.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideSplashViewFactory implements Factory<SplashContract.V> {
  private final SplashModule module;

  public SplashModule_ProvideSplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.V get() {
    return provideSplashView(module);
  }

  public static SplashModule_ProvideSplashViewFactory create(SplashModule module) {
    return new SplashModule_ProvideSplashViewFactory(module);
  }

  public static SplashContract.V provideSplashView(SplashModule instance) {
    // Throws a NullPointerException with this message if the module was given a null view.
    return Preconditions.checkNotNull(
        instance.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
