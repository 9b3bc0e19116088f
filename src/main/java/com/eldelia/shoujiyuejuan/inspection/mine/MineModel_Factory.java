package com.eldelia.shoujiyuejuan.inspection.mine;

import dagger.internal.Factory;

public final class MineModel_Factory implements Factory<MineModel> {
  @Override
  public MineModel get() {
    // Each get() builds a new MineModel; only the factory itself is shared.
    return newInstance();
  }

  public static MineModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MineModel newInstance() {
    return new MineModel();
  }

  /**
   * The holder class delays creating the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final MineModel_Factory INSTANCE = new MineModel_Factory();
  }
}
