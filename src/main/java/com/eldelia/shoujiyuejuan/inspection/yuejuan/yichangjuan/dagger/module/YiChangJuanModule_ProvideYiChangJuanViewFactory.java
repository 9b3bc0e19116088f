/*
 * Factory for the YiChangJuanContract.V binding. It needs no provider because the view is the
 * object the module already holds, so get() just reads it back through provideYiChangJuanView.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.YiChangJuanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YiChangJuanModule_ProvideYiChangJuanViewFactory
    implements Factory<YiChangJuanContract.V> {
  private final YiChangJuanModule module;

  public YiChangJuanModule_ProvideYiChangJuanViewFactory(YiChangJuanModule module) {
    this.module = module;
  }

  @Override
  public YiChangJuanContract.V get() {
    return provideYiChangJuanView(module);
  }

  public static YiChangJuanModule_ProvideYiChangJuanViewFactory create(YiChangJuanModule module) {
    return new YiChangJuanModule_ProvideYiChangJuanViewFactory(module);
  }

  public static YiChangJuanContract.V provideYiChangJuanView(YiChangJuanModule instance) {
    // If the module was built with a null view, this throws a NullPointerException on first use.
    return Preconditions.checkNotNull(
        instance.provideYiChangJuanView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
