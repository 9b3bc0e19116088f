/*
 * Implements ChangePwdComponent by chaining view, model and presenter providers built from one
 * ChangePwdModule. The Builder must receive the module before build(), and build() runs initialize
 * once. Inject then pulls the presenter through the chain and hands it to the base activity's
 * member injector. DoubleCheck wrappers keep at most one view, model and presenter per component
 * instance.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.changepwd.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdActivity;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdContract;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdPresenter;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.dagger.module.ChangePwdModule;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.dagger.module.ChangePwdModule_ProvideChangePwdModelFactory;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.dagger.module.ChangePwdModule_ProvideChangePwdPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.dagger.module.ChangePwdModule_ProvideChangePwdViewFactory;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangePwdComponent implements ChangePwdComponent {
  private Provider<ChangePwdContract.V> provideChangePwdViewProvider;

  private Provider<ChangePwdContract.M> provideChangePwdModelProvider;

  private Provider<ChangePwdPresenter> changePwdPresenterProvider;

  private Provider<ChangePwdContract.P> provideChangePwdPresenterProvider;

  private DaggerChangePwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the view and model providers are assigned first because the presenter factory
   * captures them as arguments, and swapping the steps would hand it null providers.
   */
  private void initialize(final Builder builder) {
    this.provideChangePwdViewProvider =
        DoubleCheck.provider(ChangePwdModule_ProvideChangePwdViewFactory.create(builder.changePwdModule));
    this.provideChangePwdModelProvider =
        DoubleCheck.provider(
            ChangePwdModule_ProvideChangePwdModelFactory.create(
                builder.changePwdModule, ChangePwdModel_Factory.create()));
    // This provider is not wrapped in DoubleCheck. Caching happens in the outer provider assigned
    // next, which calls this one at most once.
    this.changePwdPresenterProvider =
        ChangePwdPresenter_Factory.create(
            provideChangePwdViewProvider, provideChangePwdModelProvider);
    this.provideChangePwdPresenterProvider =
        DoubleCheck.provider(
            ChangePwdModule_ProvideChangePwdPresenterFactory.create(
                builder.changePwdModule, changePwdPresenterProvider));
  }

  @Override
  public void Inject(ChangePwdActivity activity) {
    injectChangePwdActivity(activity);
  }

  private ChangePwdActivity injectChangePwdActivity(ChangePwdActivity instance) {
    // The first call builds the view, model and presenter. Later calls on the same component get
    // the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, provideChangePwdPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChangePwdModule changePwdModule;

    private Builder() {}

    public ChangePwdComponent build() {
      // Throws IllegalStateException if changePwdModule(...) was never called.
      Preconditions.checkBuilderRequirement(changePwdModule, ChangePwdModule.class);
      return new DaggerChangePwdComponent(this);
    }

    public Builder changePwdModule(ChangePwdModule changePwdModule) {
      // A null module fails here at once, not later at build().
      this.changePwdModule = Preconditions.checkNotNull(changePwdModule);
      return this;
    }
  }
}
