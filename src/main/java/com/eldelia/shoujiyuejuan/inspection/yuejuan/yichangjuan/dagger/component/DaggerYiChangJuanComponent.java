/*
 * Dagger component for the exception-paper screen, built from one module. initialize links the
 * factories into a provider chain running from view and model, to the concrete presenter, to the
 * presenter contract. Inject then hands that presenter to the activity.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.YiChangJuanActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.YiChangJuanContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.YiChangJuanModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.YiChangJuanPresenter;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.YiChangJuanPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.dagger.module.YiChangJuanModule;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.dagger.module.YiChangJuanModule_ProvideYiChangJuanModelFactory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.dagger.module.YiChangJuanModule_ProvideYiChangJuanPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.dagger.module.YiChangJuanModule_ProvideYiChangJuanViewFactory;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerYiChangJuanComponent implements YiChangJuanComponent {
  private Provider<YiChangJuanContract.V> provideYiChangJuanViewProvider;

  private Provider<YiChangJuanContract.M> provideYiChangJuanModelProvider;

  private Provider<YiChangJuanPresenter> yiChangJuanPresenterProvider;

  private Provider<YiChangJuanContract.P> provideYiChangJuanPresenterProvider;

  private DaggerYiChangJuanComponent(YiChangJuanModule yiChangJuanModuleParam) {
    initialize(yiChangJuanModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each provider is built from the ones above it. The view, model and
   * presenter-contract providers are wrapped in DoubleCheck, so each yields one instance for this
   * component's lifetime.
   */
  private void initialize(final YiChangJuanModule yiChangJuanModuleParam) {
    this.provideYiChangJuanViewProvider =
        DoubleCheck.provider(YiChangJuanModule_ProvideYiChangJuanViewFactory.create(yiChangJuanModuleParam));
    this.provideYiChangJuanModelProvider =
        DoubleCheck.provider(
            YiChangJuanModule_ProvideYiChangJuanModelFactory.create(
                yiChangJuanModuleParam, YiChangJuanModel_Factory.create()));
    // Not wrapped, so this factory alone would make a new presenter per get. It is only read
    // through the DoubleCheck provider below, which calls it once.
    this.yiChangJuanPresenterProvider =
        YiChangJuanPresenter_Factory.create(provideYiChangJuanViewProvider, provideYiChangJuanModelProvider);
    // Because this wrapper caches, repeated Inject calls on this component give the same
    // presenter.
    this.provideYiChangJuanPresenterProvider =
        DoubleCheck.provider(
            YiChangJuanModule_ProvideYiChangJuanPresenterFactory.create(
                yiChangJuanModuleParam, yiChangJuanPresenterProvider));
  }

  @Override
  public void Inject(YiChangJuanActivity mActivity) {
    injectYiChangJuanActivity(mActivity);
  }

  private YiChangJuanActivity injectYiChangJuanActivity(YiChangJuanActivity instance) {
    // The presenter is created here on first use, pulling in the cached view and model.
    BaseActivity_MembersInjector.injectMPresenter(instance, provideYiChangJuanPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private YiChangJuanModule yiChangJuanModule;

    private Builder() {
    }

    public YiChangJuanComponent build() {
      // The module is required because it carries the view instance, so build fails fast with this
      // message.
      if (yiChangJuanModule == null) {
        throw new IllegalStateException(YiChangJuanModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerYiChangJuanComponent(yiChangJuanModule);
    }

    public Builder yiChangJuanModule(YiChangJuanModule yiChangJuanModule) {
      // Rejects a null module at once, instead of letting build report it later as unset.
      this.yiChangJuanModule = Preconditions.checkNotNull(yiChangJuanModule);
      return this;
    }
  }
}
