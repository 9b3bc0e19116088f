/*
 * Dagger factory for YiChangJuanModel, which needs no dependencies. Every get builds a new model.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan;

import dagger.internal.Factory;

public final class YiChangJuanModel_Factory implements Factory<YiChangJuanModel> {
  @Override
  public YiChangJuanModel get() {
    return newInstance();
  }

  public static YiChangJuanModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YiChangJuanModel newInstance() {
    return new YiChangJuanModel();
  }

  /**
   * Holder class, so the single shared factory is created lazily on first create call.
   */
  private static final class InstanceHolder {
    private static final YiChangJuanModel_Factory INSTANCE = new YiChangJuanModel_Factory();
  }
}
