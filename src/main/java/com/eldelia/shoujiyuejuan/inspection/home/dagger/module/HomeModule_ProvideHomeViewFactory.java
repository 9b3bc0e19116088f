/*
 * Supplies HomeContract.V by reading the view stored in the given HomeModule. Unlike the model and
 * presenter factories it needs no other provider, and checkNotNull makes a null view fail at
 * lookup instead of being injected.
 */
package com.eldelia.shoujiyuejuan.inspection.home.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.home.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeViewFactory implements Factory<HomeContract.V> {
  private final HomeModule module;

  public HomeModule_ProvideHomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.V get() {
    return provideHomeView(module);
  }

  public static HomeModule_ProvideHomeViewFactory create(HomeModule module) {
    return new HomeModule_ProvideHomeViewFactory(module);
  }

  public static HomeContract.V provideHomeView(HomeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
