/*
 * Adapts the module's view method into a Dagger Factory. get() simply returns the view object
 * stored in the module, after checking that it is not null.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.YueJuanZhongContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YueJuanZhongModule_ProvideYueJuanZhongViewFactory
    implements Factory<YueJuanZhongContract.V> {
  private final YueJuanZhongModule module;

  public YueJuanZhongModule_ProvideYueJuanZhongViewFactory(YueJuanZhongModule module) {
    this.module = module;
  }

  @Override
  public YueJuanZhongContract.V get() {
    return provideYueJuanZhongView(module);
  }

  public static YueJuanZhongModule_ProvideYueJuanZhongViewFactory create(YueJuanZhongModule module) {
    return new YueJuanZhongModule_ProvideYueJuanZhongViewFactory(module);
  }

  /**
   * A module built with a null view makes this throw a NullPointerException on first use.
   */
  public static YueJuanZhongContract.V provideYueJuanZhongView(YueJuanZhongModule instance) {
    return Preconditions.checkNotNull(
        instance.provideYueJuanZhongView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
