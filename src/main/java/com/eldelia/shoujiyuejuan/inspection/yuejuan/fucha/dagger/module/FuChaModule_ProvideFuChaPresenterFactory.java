/*
 * Adapts FuChaModule.provideFuChaPresenter to a Provider of the presenter contract. Each get takes
 * a FuChaPresenter from presenterProvider, returns it through the module method and checks it for
 * null. The component wraps this factory in DoubleCheck, so the unscoped presenter factory behind
 * it is called only once per component.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.FuChaContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.FuChaPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FuChaModule_ProvideFuChaPresenterFactory
    implements Factory<FuChaContract.P> {
  private final FuChaModule module;

  private final Provider<FuChaPresenter> presenterProvider;

  public FuChaModule_ProvideFuChaPresenterFactory(
      FuChaModule module, Provider<FuChaPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FuChaContract.P get() {
    // Calls presenterProvider on every call, so without an outer DoubleCheck each call would yield
    // a new FuChaPresenter.
    return provideFuChaPresenter(module, presenterProvider.get());
  }

  public static FuChaModule_ProvideFuChaPresenterFactory create(
      FuChaModule module, Provider<FuChaPresenter> presenterProvider) {
    return new FuChaModule_ProvideFuChaPresenterFactory(module, presenterProvider);
  }

  public static FuChaContract.P provideFuChaPresenter(
      FuChaModule instance, FuChaPresenter presenter) {
    // A null from the module binding fails immediately with this message rather than leaving a
    // null presenter in the activity.
    return Preconditions.checkNotNull(
        instance.provideFuChaPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
