/*
 * Wires a YueJuanZhongModule into a chain of providers and injects the resulting presenter into a
 * YueJuanZhongActivity. The Builder takes the module, and build() checks it was set before calling
 * the constructor, which runs initialize once. Inject hands off to injectYueJuanZhongActivity,
 * which asks the presenter provider for its instance and sets it on the activity through
 * BaseActivity_MembersInjector. The view, model and presenter-binding providers are wrapped in
 * DoubleCheck, so one component instance builds each of them at most once and returns that same
 * object on later calls.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.YueJuanZhongActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.YueJuanZhongContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.YueJuanZhongModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.YueJuanZhongPresenter;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.YueJuanZhongPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.dagger.module.YueJuanZhongModule;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.dagger.module.YueJuanZhongModule_ProvideYueJuanZhongModelFactory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.dagger.module.YueJuanZhongModule_ProvideYueJuanZhongPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.dagger.module.YueJuanZhongModule_ProvideYueJuanZhongViewFactory;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerYueJuanZhongComponent implements YueJuanZhongComponent {
  private Provider<YueJuanZhongContract.V> provideYueJuanZhongViewProvider;

  private Provider<YueJuanZhongContract.M> provideYueJuanZhongModelProvider;

  private Provider<YueJuanZhongPresenter> yueJuanZhongPresenterProvider;

  private Provider<YueJuanZhongContract.P> provideYueJuanZhongPresenterProvider;

  private DaggerYueJuanZhongComponent(YueJuanZhongModule yueJuanZhongModuleParam) {
    initialize(yueJuanZhongModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final YueJuanZhongModule yueJuanZhongModuleParam) {
    // Providers are created in dependency order: view, model, raw presenter, then the module's
    // presenter binding. Each factory captures the provider references it receives when created,
    // so reordering these steps would hand null providers to the later factories.
    this.provideYueJuanZhongViewProvider =
        DoubleCheck.provider(
            YueJuanZhongModule_ProvideYueJuanZhongViewFactory.create(
                yueJuanZhongModuleParam));
    this.provideYueJuanZhongModelProvider =
        DoubleCheck.provider(
            YueJuanZhongModule_ProvideYueJuanZhongModelFactory.create(
                yueJuanZhongModuleParam, YueJuanZhongModel_Factory.create()));
    // This provider is not wrapped in DoubleCheck, so each get() builds a new
    // YueJuanZhongPresenter. It is only read by the next step, whose DoubleCheck keeps the first
    // result, so one component yields one presenter.
    this.yueJuanZhongPresenterProvider =
        YueJuanZhongPresenter_Factory.create(
            provideYueJuanZhongViewProvider, provideYueJuanZhongModelProvider);
    this.provideYueJuanZhongPresenterProvider =
        DoubleCheck.provider(
            YueJuanZhongModule_ProvideYueJuanZhongPresenterFactory.create(
                yueJuanZhongModuleParam, yueJuanZhongPresenterProvider));
  }

  @Override
  public void Inject(YueJuanZhongActivity activity) {
    injectYueJuanZhongActivity(activity);
  }

  /**
   * The activity is returned unchanged, and Inject ignores the return value.
   */
  private YueJuanZhongActivity injectYueJuanZhongActivity(YueJuanZhongActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, provideYueJuanZhongPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private YueJuanZhongModule yueJuanZhongModule;

    private Builder() {}

    public Builder yueJuanZhongModule(YueJuanZhongModule yueJuanZhongModule) {
      // A null module fails here at once with a NullPointerException instead of later at build
      // time.
      this.yueJuanZhongModule = Preconditions.checkNotNull(yueJuanZhongModule);
      return this;
    }

    public YueJuanZhongComponent build() {
      // If yueJuanZhongModule(...) was never called, this throws IllegalStateException, because
      // the module holds the view and cannot be created by Dagger.
      Preconditions.checkBuilderRequirement(yueJuanZhongModule, YueJuanZhongModule.class);
      return new DaggerYueJuanZhongComponent(yueJuanZhongModule);
    }
  }
}
