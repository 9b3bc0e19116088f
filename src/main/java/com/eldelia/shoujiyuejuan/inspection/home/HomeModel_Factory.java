/*
 * Supplies HomeModel instances: create returns one shared factory held in a lazily loaded holder
 * class, and each get builds a new HomeModel.
 */
package com.eldelia.shoujiyuejuan.inspection.home;

import dagger.internal.Factory;

public final class HomeModel_Factory implements Factory<HomeModel> {
  @Override
  public HomeModel get() {
    return newInstance();
  }

  public static HomeModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeModel newInstance() {
    return new HomeModel();
  }

  private static final class InstanceHolder {
    private static final HomeModel_Factory INSTANCE = new HomeModel_Factory();
  }
}
