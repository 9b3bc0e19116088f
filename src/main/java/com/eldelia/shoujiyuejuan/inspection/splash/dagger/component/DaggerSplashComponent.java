/*
 * Implements SplashComponent by wiring SplashModule's view, model and presenter providers and
 * injecting the presenter into a SplashActivity. The Builder requires a SplashModule before build
 * succeeds. initialize must create the view and model providers before the presenter provider,
 * because the presenter factory captures them as arguments. Each module binding is wrapped in
 * DoubleCheck, so one component instance hands out the same view, model and presenter on every
 * request.
 */
package com.eldelia.shoujiyuejuan.inspection.splash.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.splash.SplashActivity;
import com.eldelia.shoujiyuejuan.inspection.splash.SplashContract;
import com.eldelia.shoujiyuejuan.inspection.splash.SplashModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.splash.SplashPresenter;
import com.eldelia.shoujiyuejuan.inspection.splash.SplashPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.splash.dagger.module.SplashModule;
import com.eldelia.shoujiyuejuan.inspection.splash.dagger.module.SplashModule_ProvideSplashModelFactory;
import com.eldelia.shoujiyuejuan.inspection.splash.dagger.module.SplashModule_ProvideSplashPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.splash.dagger.module.SplashModule_ProvideSplashViewFactory;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSplashComponent implements SplashComponent {
  private Provider<SplashContract.V> provideSplashViewProvider;

  private Provider<SplashContract.M> provideSplashModelProvider;

  private Provider<SplashContract.P> provideSplashPresenterProvider;

  /**
   * Unscoped factory making a fresh SplashPresenter; it is only reached through the
   * DoubleCheck-wrapped module provider.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  private DaggerSplashComponent(SplashModule splashModuleParam) {
    initialize(splashModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SplashModule splashModuleParam) {
    this.provideSplashViewProvider = DoubleCheck.provider(SplashModule_ProvideSplashViewFactory.create(splashModuleParam));
    this.provideSplashModelProvider = DoubleCheck.provider(SplashModule_ProvideSplashModelFactory.create(splashModuleParam, SplashModel_Factory.create()));
    // The presenter factory is passed into the module's presenter method, which decides the
    // SplashContract.P binding; the inner assignment also keeps the raw factory in
    // splashPresenterProvider.
    this.provideSplashPresenterProvider = DoubleCheck.provider(SplashModule_ProvideSplashPresenterFactory.create(splashModuleParam, splashPresenterProvider = SplashPresenter_Factory.create(provideSplashViewProvider, provideSplashModelProvider)));
  }

  @Override
  public void Inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // Sets the mPresenter field declared in BaseActivity; repeated injections from the same
    // component share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, provideSplashPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;

    private Builder() {
    }

    public Builder splashModule(SplashModule splashModule) {
      // A null module is rejected at once with a NullPointerException.
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public SplashComponent build() {
      // Throws IllegalStateException if splashModule was never set.
      Preconditions.checkBuilderRequirement(splashModule, SplashModule.class);
      return new DaggerSplashComponent(splashModule);
    }
  }
}
