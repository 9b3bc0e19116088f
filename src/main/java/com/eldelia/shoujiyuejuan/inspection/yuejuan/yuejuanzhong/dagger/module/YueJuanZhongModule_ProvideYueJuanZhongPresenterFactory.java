/*
 * Adapts the module's presenter method into a Dagger Factory. get() takes a YueJuanZhongPresenter
 * from presenterProvider and passes it through the module, which returns it typed as the P
 * contract. The presenter provider given by the component is unscoped, so the component's
 * DoubleCheck wrapper around this factory is what limits it to a single presenter.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.YueJuanZhongContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.YueJuanZhongPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YueJuanZhongModule_ProvideYueJuanZhongPresenterFactory
    implements Factory<YueJuanZhongContract.P> {
  private final YueJuanZhongModule module;

  private final Provider<YueJuanZhongPresenter> presenterProvider;

  public YueJuanZhongModule_ProvideYueJuanZhongPresenterFactory(
      YueJuanZhongModule module, Provider<YueJuanZhongPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public YueJuanZhongContract.P get() {
    // Each call asks presenterProvider for an instance. With the component's unscoped provider,
    // this constructs a new presenter every time it is reached.
    return provideYueJuanZhongPresenter(module, presenterProvider.get());
  }

  public static YueJuanZhongModule_ProvideYueJuanZhongPresenterFactory create(
      YueJuanZhongModule module, Provider<YueJuanZhongPresenter> presenterProvider) {
    return new YueJuanZhongModule_ProvideYueJuanZhongPresenterFactory(module, presenterProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the module method returns null.
   */
  public static YueJuanZhongContract.P provideYueJuanZhongPresenter(
      YueJuanZhongModule instance, YueJuanZhongPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideYueJuanZhongPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
