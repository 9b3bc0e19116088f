/*
 * Turns MineModule.provideMinePresenter into a Factory for MineContract.P. Each get call asks the
 * presenter provider for a MinePresenter and hands it to the module, which returns it unchanged as
 * the contract type.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.mine.MineContract;
import com.eldelia.shoujiyuejuan.inspection.mine.MinePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideMinePresenterFactory implements Factory<MineContract.P> {
  private final MineModule module;

  private final Provider<MinePresenter> presenterProvider;

  public MineModule_ProvideMinePresenterFactory(MineModule module,
      Provider<MinePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MineContract.P get() {
    // This factory caches nothing, so whether each call yields a new presenter depends only on
    // presenterProvider.
    return provideMinePresenter(module, presenterProvider.get());
  }

  public static MineModule_ProvideMinePresenterFactory create(MineModule module,
      Provider<MinePresenter> presenterProvider) {
    return new MineModule_ProvideMinePresenterFactory(module, presenterProvider);
  }

  public static MineContract.P provideMinePresenter(MineModule instance, MinePresenter presenter) {
    return Preconditions.checkNotNull(instance.provideMinePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
