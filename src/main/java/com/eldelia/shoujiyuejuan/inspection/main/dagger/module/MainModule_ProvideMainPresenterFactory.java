/*
 * Supplies MainContract.P. Every get() takes a value from the MainPresenter provider it was
 * created with and passes it through MainModule.provideMainPresenter. This class caches nothing,
 * so any reuse within the activity scope comes from that provider.
 */
package com.eldelia.shoujiyuejuan.inspection.main.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.main.MainContract;
import com.eldelia.shoujiyuejuan.inspection.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory
    implements Factory<MainContract.P> {
  private final MainModule module;

  private final Provider<MainPresenter> presenterProvider;

  public MainModule_ProvideMainPresenterFactory(
      MainModule module, Provider<MainPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainContract.P get() {
    return provideMainPresenter(module, presenterProvider.get());
  }

  public static MainModule_ProvideMainPresenterFactory create(
      MainModule module, Provider<MainPresenter> presenterProvider) {
    return new MainModule_ProvideMainPresenterFactory(module, presenterProvider);
  }

  public static MainContract.P provideMainPresenter(
      MainModule instance, MainPresenter presenter) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // injected field.
    return Preconditions.checkNotNull(instance.provideMainPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
