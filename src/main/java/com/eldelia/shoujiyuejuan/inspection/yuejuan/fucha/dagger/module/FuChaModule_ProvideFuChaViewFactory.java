/*
 * Exposes the view that FuChaModule holds as a Provider. Each get reads it from the module and
 * rejects null.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.FuChaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FuChaModule_ProvideFuChaViewFactory implements Factory<FuChaContract.V> {
  private final FuChaModule module;

  public FuChaModule_ProvideFuChaViewFactory(FuChaModule module) {
    this.module = module;
  }

  @Override
  public FuChaContract.V get() {
    return provideFuChaView(module);
  }

  public static FuChaModule_ProvideFuChaViewFactory create(FuChaModule module) {
    return new FuChaModule_ProvideFuChaViewFactory(module);
  }

  /**
   * Returns the same object every time, because the module method only returns its field.
   */
  public static FuChaContract.V provideFuChaView(FuChaModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFuChaView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
