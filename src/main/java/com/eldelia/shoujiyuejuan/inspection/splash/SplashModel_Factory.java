/*
 * Supplies SplashModel instances. create returns one shared factory, held lazily in
 * InstanceHolder, while get and newInstance build a new SplashModel on every call.
 */
package com.eldelia.shoujiyuejuan.inspection.splash;

import dagger.internal.Factory;

public final class SplashModel_Factory implements Factory<SplashModel> {
  @Override
  public SplashModel get() {
    return newInstance();
  }

  public static SplashModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashModel newInstance() {
    return new SplashModel();
  }

  private static final class InstanceHolder {
    private static final SplashModel_Factory INSTANCE = new SplashModel_Factory();
  }
}
