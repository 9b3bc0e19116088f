/*
 * Supplies HomeContract.P: each get() first asks presenterProvider for a HomePresenter, then
 * routes it through HomeModule.provideHomePresenter. create() is the static constructor, and the
 * static provideHomePresenter can be called on its own with a module and a presenter.
 */
package com.eldelia.shoujiyuejuan.inspection.home.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.home.HomeContract;
import com.eldelia.shoujiyuejuan.inspection.home.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomePresenterFactory implements Factory<HomeContract.P> {
  private final HomeModule module;

  private final Provider<HomePresenter> presenterProvider;

  public HomeModule_ProvideHomePresenterFactory(
      HomeModule module, Provider<HomePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeContract.P get() {
    return provideHomePresenter(module, presenterProvider.get());
  }

  public static HomeModule_ProvideHomePresenterFactory create(
      HomeModule module, Provider<HomePresenter> presenterProvider) {
    return new HomeModule_ProvideHomePresenterFactory(module, presenterProvider);
  }

  public static HomeContract.P provideHomePresenter(HomeModule instance, HomePresenter presenter) {
    // If the module method returns null, the call fails here with the given message, so the null
    // is never injected.
    return Preconditions.checkNotNull(
        instance.provideHomePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
