/*
 * Wires the home screen's view, model and presenter from a HomeModule and injects the presenter
 * into a HomeFragment. The builder must receive the module before build. initialize then chains
 * the providers so that the view, model and presenter are each created once per component and
 * reused on every injection.
 */
package com.eldelia.shoujiyuejuan.inspection.home.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.home.HomeContract;
import com.eldelia.shoujiyuejuan.inspection.home.HomeFragment;
import com.eldelia.shoujiyuejuan.inspection.home.HomeModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.home.HomePresenter;
import com.eldelia.shoujiyuejuan.inspection.home.HomePresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.home.dagger.module.HomeModule;
import com.eldelia.shoujiyuejuan.inspection.home.dagger.module.HomeModule_ProvideHomeModelFactory;
import com.eldelia.shoujiyuejuan.inspection.home.dagger.module.HomeModule_ProvideHomePresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.home.dagger.module.HomeModule_ProvideHomeViewFactory;
import com.eldelia.skmvp.mvp.view.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeContract.V> provideHomeViewProvider;

  private Provider<HomeContract.M> provideHomeModelProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<HomeContract.P> provideHomePresenterProvider;

  private DaggerHomeComponent(HomeModule homeModuleParam) {

    initialize(homeModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final HomeModule homeModuleParam) {
    // DoubleCheck memoizes, so the module's view provider is called at most once per component.
    this.provideHomeViewProvider = DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(homeModuleParam));
    this.provideHomeModelProvider = DoubleCheck.provider(HomeModule_ProvideHomeModelFactory.create(homeModuleParam, HomeModel_Factory.create()));
    // This provider is unscoped, but it is only reached through the DoubleCheck below, so the
    // presenter is still built once.
    this.homePresenterProvider = HomePresenter_Factory.create(provideHomeViewProvider, provideHomeModelProvider);
    this.provideHomePresenterProvider = DoubleCheck.provider(HomeModule_ProvideHomePresenterFactory.create(homeModuleParam, homePresenterProvider));
  }

  @Override
  public void Inject(HomeFragment fragment) {
    injectHomeFragment(fragment);

  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Each Inject call hands over the same cached presenter, so two fragments injected by one
    // component share a presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideHomePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null module fails here with a NullPointerException rather than later in build.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public HomeComponent build() {
      // build throws an IllegalStateException if homeModule was never set.
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      return new DaggerHomeComponent(homeModule);
    }
  }
}
