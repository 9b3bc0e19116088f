/*
 * Builds the object graph for the fu cha screen from a FuChaModule and injects a presenter into a
 * FuChaActivity. The Builder takes the module, initialize wires the providers in dependency order,
 * and Inject reads the presenter and stores it through BaseActivity_MembersInjector. The view,
 * model and presenter providers are each wrapped in DoubleCheck, so within one component instance
 * each of them is created once and then reused.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.FuChaActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.FuChaContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.FuChaModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.FuChaPresenter;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.FuChaPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.dagger.module.FuChaModule;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.dagger.module.FuChaModule_ProvideFuChaModelFactory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.dagger.module.FuChaModule_ProvideFuChaPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.dagger.module.FuChaModule_ProvideFuChaViewFactory;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFuChaComponent implements FuChaComponent {
  /**
   * Wrapped in DoubleCheck, so every get returns the same view object that the module was
   * constructed with.
   */
  private Provider<FuChaContract.V> provideFuChaViewProvider;

  private Provider<FuChaContract.M> provideFuChaModelProvider;

  /**
   * Unscoped, so each get builds a new FuChaPresenter. It is only reached through
   * provideFuChaPresenterProvider, which keeps the first result.
   */
  private Provider<FuChaPresenter> fuChaPresenterProvider;

  private Provider<FuChaContract.P> provideFuChaPresenterProvider;

  private DaggerFuChaComponent(FuChaModule fuChaModuleParam) {
    initialize(fuChaModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the presenter factory captures the view and model provider fields. If it
   * were created before they were assigned, it would hold null providers.
   */
  private void initialize(final FuChaModule fuChaModuleParam) {
    this.provideFuChaViewProvider =
        DoubleCheck.provider(FuChaModule_ProvideFuChaViewFactory.create(fuChaModuleParam));
    this.provideFuChaModelProvider =
        DoubleCheck.provider(
            FuChaModule_ProvideFuChaModelFactory.create(fuChaModuleParam, FuChaModel_Factory.create()));
    this.fuChaPresenterProvider =
        FuChaPresenter_Factory.create(this.provideFuChaViewProvider, this.provideFuChaModelProvider);
    this.provideFuChaPresenterProvider =
        DoubleCheck.provider(
            FuChaModule_ProvideFuChaPresenterFactory.create(
                fuChaModuleParam, this.fuChaPresenterProvider));
  }

  @Override
  public void Inject(FuChaActivity fuChaActivity) {
    injectFuChaActivity(fuChaActivity);
  }

  private FuChaActivity injectFuChaActivity(FuChaActivity instance) {
    // The first get on the DoubleCheck provider builds the view, model and presenter. Later calls
    // return the cached presenter, so injecting the same component twice sets the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, provideFuChaPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FuChaModule fuChaModule;

    private Builder() {}

    public Builder fuChaModule(FuChaModule fuChaModule) {
      // A null module fails here, at the setter, not later at build.
      this.fuChaModule = Preconditions.checkNotNull(fuChaModule);
      return this;
    }

    public FuChaComponent build() {
      // Throws if fuChaModule was never called on this builder.
      Preconditions.checkBuilderRequirement(fuChaModule, FuChaModule.class);
      return new DaggerFuChaComponent(fuChaModule);
    }
  }
}
