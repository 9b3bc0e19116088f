/*
 * Factory for the YiChangJuanContract.P binding. get() obtains a YiChangJuanPresenter from the
 * stored provider and routes it through the module's provideYiChangJuanPresenter, which returns it
 * unchanged as the presenter contract type. The constructor and create keep only references, so
 * nothing is built until get() is called.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.YiChangJuanContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.YiChangJuanPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YiChangJuanModule_ProvideYiChangJuanPresenterFactory
    implements Factory<YiChangJuanContract.P> {
  private final YiChangJuanModule module;

  private final Provider<YiChangJuanPresenter> presenterProvider;

  public YiChangJuanModule_ProvideYiChangJuanPresenterFactory(
      YiChangJuanModule module, Provider<YiChangJuanPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public YiChangJuanContract.P get() {
    return provideYiChangJuanPresenter(module, presenterProvider.get());
  }

  public static YiChangJuanModule_ProvideYiChangJuanPresenterFactory create(
      YiChangJuanModule module, Provider<YiChangJuanPresenter> presenterProvider) {
    return new YiChangJuanModule_ProvideYiChangJuanPresenterFactory(module, presenterProvider);
  }

  public static YiChangJuanContract.P provideYiChangJuanPresenter(
      YiChangJuanModule instance, YiChangJuanPresenter presenter) {
    // A null from the module method stops here with a NullPointerException carrying this message,
    // so it never reaches the object being injected.
    return Preconditions.checkNotNull(
        instance.provideYiChangJuanPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
