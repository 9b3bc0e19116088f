/*
 * Exposes the view held by a ChangePwdModule as a provider. Each get() asks the module again and
 * returns whatever view the module was built with.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.changepwd.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePwdModule_ProvideChangePwdViewFactory
    implements Factory<ChangePwdContract.V> {
  private final ChangePwdModule module;

  public ChangePwdModule_ProvideChangePwdViewFactory(ChangePwdModule module) {
    this.module = module;
  }

  @Override
  public ChangePwdContract.V get() {
    return provideChangePwdView(module);
  }

  public static ChangePwdModule_ProvideChangePwdViewFactory create(ChangePwdModule module) {
    return new ChangePwdModule_ProvideChangePwdViewFactory(module);
  }

  public static ChangePwdContract.V provideChangePwdView(ChangePwdModule instance) {
    // A module built with a null view fails here with NullPointerException, on the first request
    // rather than at construction.
    return Preconditions.checkNotNull(
        instance.provideChangePwdView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
