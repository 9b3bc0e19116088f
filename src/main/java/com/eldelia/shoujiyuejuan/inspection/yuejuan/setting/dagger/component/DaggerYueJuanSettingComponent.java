/*
 * Wires the settings screen: initialize builds providers from the module in dependency order
 * (view, then model, then presenter), and Inject puts the module-provided presenter into the
 * activity's mPresenter field. The view, model and module presenter providers are wrapped in
 * DoubleCheck, so each value is created once per component and shared across Inject calls. The
 * Builder must receive a non-null module before build.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingPresenter;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.dagger.module.YueJuanSettingModule;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.dagger.module.YueJuanSettingModule_ProvideYueJuanSettingModelFactory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.dagger.module.YueJuanSettingModule_ProvideYueJuanSettingPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.dagger.module.YueJuanSettingModule_ProvideYueJuanSettingViewFactory;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerYueJuanSettingComponent implements YueJuanSettingComponent {
  private Provider<YueJuanSettingContract.V> provideYueJuanSettingViewProvider;

  private Provider<YueJuanSettingContract.M> provideYueJuanSettingModelProvider;

  private Provider<YueJuanSettingPresenter> yueJuanSettingPresenterProvider;

  private Provider<YueJuanSettingContract.P> provideYueJuanSettingPresenterProvider;

  /**
   * Private, so instances come only through Builder.build, which has already checked the module.
   */
  private DaggerYueJuanSettingComponent(YueJuanSettingModule yueJuanSettingModuleParam) {

    initialize(yueJuanSettingModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final YueJuanSettingModule yueJuanSettingModuleParam) {
    // Order matters: the model and presenter providers below take earlier providers as inputs, so
    // each must be assigned before it is passed on.
    this.provideYueJuanSettingViewProvider =
        DoubleCheck.provider(
            YueJuanSettingModule_ProvideYueJuanSettingViewFactory.create(
                yueJuanSettingModuleParam));
    // The module's model method is given YueJuanSettingModel_Factory as its source.
    this.provideYueJuanSettingModelProvider =
        DoubleCheck.provider(
            YueJuanSettingModule_ProvideYueJuanSettingModelFactory.create(
                yueJuanSettingModuleParam, YueJuanSettingModel_Factory.create()));
    // Unscoped, so each get would build a new presenter; here it is only read through the
    // DoubleCheck wrapper below, which yields one presenter.
    this.yueJuanSettingPresenterProvider =
        YueJuanSettingPresenter_Factory.create(
            provideYueJuanSettingViewProvider, provideYueJuanSettingModelProvider);
    // The DoubleCheck-wrapped provider is the one Inject uses, so every activity injected by this
    // component gets the same presenter.
    this.provideYueJuanSettingPresenterProvider =
        DoubleCheck.provider(
            YueJuanSettingModule_ProvideYueJuanSettingPresenterFactory.create(
                yueJuanSettingModuleParam, yueJuanSettingPresenterProvider));
  }

  @Override
  public void Inject(YueJuanSettingActivity yueJuanSettingActivityParam) {
    injectYueJuanSettingActivity(yueJuanSettingActivityParam);
  }

  private YueJuanSettingActivity injectYueJuanSettingActivity(
      YueJuanSettingActivity instance) {
    // Repeated Inject calls hand over the same cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, provideYueJuanSettingPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private YueJuanSettingModule yueJuanSettingModule;

    private Builder() {}

    public Builder yueJuanSettingModule(YueJuanSettingModule yueJuanSettingModuleParam) {
      // A null module throws here.
      this.yueJuanSettingModule = Preconditions.checkNotNull(yueJuanSettingModuleParam);
      return this;
    }

    public YueJuanSettingComponent build() {
      // Throws if yueJuanSettingModule was never called.
      Preconditions.checkBuilderRequirement(yueJuanSettingModule, YueJuanSettingModule.class);
      return new DaggerYueJuanSettingComponent(yueJuanSettingModule);
    }
  }
}
