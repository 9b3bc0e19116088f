/*
 * Factory for YueJuanZhongModel whose get() builds a new model on every call.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong;

import dagger.internal.Factory;

public final class YueJuanZhongModel_Factory implements Factory<YueJuanZhongModel> {
  @Override
  public YueJuanZhongModel get() {
    return newInstance();
  }

  public static YueJuanZhongModel_Factory create() {
    // Every call returns one shared factory, kept in a holder class that is created when create()
    // is first called.
    return InstanceHolder.INSTANCE;
  }

  public static YueJuanZhongModel newInstance() {
    return new YueJuanZhongModel();
  }

  private static final class InstanceHolder {
    private static final YueJuanZhongModel_Factory INSTANCE = new YueJuanZhongModel_Factory();
  }
}
