/*
 * Supplies LoginModel instances for injection: create returns one shared factory, held lazily in
 * InstanceHolder, while get and newInstance construct a fresh LoginModel on every call.
 */
package com.eldelia.shoujiyuejuan.inspection.login;

import dagger.internal.Factory;

public final class LoginModel_Factory implements Factory<LoginModel> {
  @Override
  public LoginModel get() {
    return newInstance();
  }

  public static LoginModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginModel newInstance() {
    return new LoginModel();
  }

  private static final class InstanceHolder {
    private static final LoginModel_Factory INSTANCE = new LoginModel_Factory();
  }
}
