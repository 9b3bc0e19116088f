/*
 * Factory for MainModel: create returns one shared factory, built lazily through the holder class,
 * while get and newInstance build a new MainModel on every call.
 */
package com.eldelia.shoujiyuejuan.inspection.main;

import dagger.internal.Factory;

public final class MainModel_Factory implements Factory<MainModel> {
  @Override
  public MainModel get() {
    return newInstance();
  }

  public static MainModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainModel newInstance() {
    return new MainModel();
  }

  private static final class InstanceHolder {
    private static final MainModel_Factory INSTANCE = new MainModel_Factory();
  }
}
