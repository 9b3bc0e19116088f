/*
 * Stateless factory for ChangePwdModel, shared as one instance created lazily through a holder
 * class, while each get() still builds a new model.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.changepwd;

import dagger.internal.Factory;

public final class ChangePwdModel_Factory implements Factory<ChangePwdModel> {
  @Override
  public ChangePwdModel get() {
    return newInstance();
  }

  public static ChangePwdModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangePwdModel newInstance() {
    return new ChangePwdModel();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on the first create() call, which creates the shared factory
     * once.
     */
    private static final ChangePwdModel_Factory INSTANCE = new ChangePwdModel_Factory();
  }
}
