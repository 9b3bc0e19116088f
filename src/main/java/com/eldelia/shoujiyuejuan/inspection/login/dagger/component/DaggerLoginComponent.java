/*
 * Wires the login screen's view, model and presenter together and injects the presenter into
 * LoginActivity. The Builder requires a LoginModule. The constructor then builds every provider
 * once in initialize, and Inject later pulls the presenter from that graph.
 */
package com.eldelia.shoujiyuejuan.inspection.login.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
import com.eldelia.shoujiyuejuan.inspection.login.LoginContract;
import com.eldelia.shoujiyuejuan.inspection.login.LoginModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.login.LoginPresenter;
import com.eldelia.shoujiyuejuan.inspection.login.LoginPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.login.dagger.module.LoginModule;
import com.eldelia.shoujiyuejuan.inspection.login.dagger.module.LoginModule_ProvideLoginModelFactory;
import com.eldelia.shoujiyuejuan.inspection.login.dagger.module.LoginModule_ProvideLoginPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.login.dagger.module.LoginModule_ProvideLoginViewFactory;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginContract.V> provideLoginViewProvider;

  private Provider<LoginContract.M> provideLoginModelProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<LoginContract.P> provideLoginPresenterProvider;

  private DaggerLoginComponent(LoginModule loginModuleParam) {

    initialize(loginModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginModule loginModuleParam) {
    this.provideLoginViewProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(loginModuleParam));
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginModelFactory.create(
                loginModuleParam, LoginModel_Factory.create()));
    // Left uncached, but it is only read through provideLoginPresenterProvider, which is cached,
    // so a single LoginPresenter still results.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(provideLoginViewProvider, provideLoginModelProvider);
    this.provideLoginPresenterProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginPresenterFactory.create(
                loginModuleParam, loginPresenterProvider));
  }

  @Override
  public void Inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Sets the activity's mPresenter; repeated Inject calls on this component hand out the same
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, provideLoginPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private Builder() {}

    /**
     * A null module throws at once through checkNotNull.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public LoginComponent build() {
      // Throws if loginModule was never set, since the module carries the view.
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      return new DaggerLoginComponent(loginModule);
    }
  }
}
