/*
 * Factory for MineContract.V that returns the view stored in the MineModule. It needs no providers
 * because the module already holds the instance.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.mine.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProvideMineViewFactory implements Factory<MineContract.V> {
  private final MineModule module;

  public MineModule_ProvideMineViewFactory(MineModule module) {
    this.module = module;
  }

  @Override
  public MineContract.V get() {
    return provideMineView(module);
  }

  public static MineModule_ProvideMineViewFactory create(MineModule module) {
    return new MineModule_ProvideMineViewFactory(module);
  }

  public static MineContract.V provideMineView(MineModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
