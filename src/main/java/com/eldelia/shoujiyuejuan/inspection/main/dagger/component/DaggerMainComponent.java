/*
 * Wires the main screen: view, model and presenter providers are built once from a MainModule, and
 * each Inject call sets MainActivity's presenter field. The view, model and provided presenter are
 * cached by DoubleCheck, so every injection from one component gets the same instances. The
 * builder needs a module before build.
 */
package com.eldelia.shoujiyuejuan.inspection.main.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.main.MainActivity;
import com.eldelia.shoujiyuejuan.inspection.main.MainContract;
import com.eldelia.shoujiyuejuan.inspection.main.MainModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.main.MainPresenter;
import com.eldelia.shoujiyuejuan.inspection.main.MainPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.main.dagger.module.MainModule;
import com.eldelia.shoujiyuejuan.inspection.main.dagger.module.MainModule_ProvideMainModelFactory;
import com.eldelia.shoujiyuejuan.inspection.main.dagger.module.MainModule_ProvideMainPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.main.dagger.module.MainModule_ProvideMainViewFactory;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  private Provider<MainContract.V> provideMainViewProvider;

  private Provider<MainContract.M> provideMainModelProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<MainContract.P> provideMainPresenterProvider;

  private DaggerMainComponent(MainModule mainModuleParam) {

    initialize(mainModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainModule mainModuleParam) {
    // DoubleCheck makes a wrapped provider call its factory once and return that value from then
    // on.
    this.provideMainViewProvider =
        DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(mainModuleParam));
    this.provideMainModelProvider =
        DoubleCheck.provider(
            MainModule_ProvideMainModelFactory.create(
                mainModuleParam, MainModel_Factory.create()));
    // Not cached itself; it builds a MainPresenter from the view and model providers, so those two
    // must be set up first.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(provideMainViewProvider, provideMainModelProvider);
    // This wrapping is what gives repeated injections the same presenter, since the raw presenter
    // provider would build a new one on each call.
    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            MainModule_ProvideMainPresenterFactory.create(
                mainModuleParam, mainPresenterProvider));
  }

  @Override
  public void Inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // Writes the presenter into the mPresenter member declared on the skmvp BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, provideMainPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MainModule mainModule;

    private Builder() {}

    public Builder mainModule(MainModule mainModule) {
      // A null module throws NullPointerException right away.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public MainComponent build() {
      // Throws IllegalStateException if mainModule was never set.
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      return new DaggerMainComponent(mainModule);
    }
  }
}
