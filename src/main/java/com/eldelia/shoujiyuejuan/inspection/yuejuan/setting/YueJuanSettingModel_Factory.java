/*
 * Dagger factory for the empty model: create returns one shared factory that the holder class
 * builds lazily, while get and newInstance build a new model on each call.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting;

import dagger.internal.Factory;

public final class YueJuanSettingModel_Factory implements Factory<YueJuanSettingModel> {
  @Override
  public YueJuanSettingModel get() {
    return newInstance();
  }

  public static YueJuanSettingModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YueJuanSettingModel newInstance() {
    return new YueJuanSettingModel();
  }

  private static final class InstanceHolder {
    private static final YueJuanSettingModel_Factory INSTANCE = new YueJuanSettingModel_Factory();
  }
}
