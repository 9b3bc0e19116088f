/*
 * Dagger factory that builds a new BaseYuJuanModel on every get, while create always returns one
 * shared factory.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.base;

import dagger.internal.Factory;

public final class BaseYuJuanModel_Factory implements Factory<BaseYuJuanModel> {
  @Override
  public BaseYuJuanModel get() {
    return newInstance();
  }

  public static BaseYuJuanModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseYuJuanModel newInstance() {
    return new BaseYuJuanModel();
  }

  /**
   * The holder class is initialized on first access to INSTANCE, giving lazy, thread-safe creation
   * through class loading.
   */
  private static final class InstanceHolder {
    private static final BaseYuJuanModel_Factory INSTANCE = new BaseYuJuanModel_Factory();
  }
}
