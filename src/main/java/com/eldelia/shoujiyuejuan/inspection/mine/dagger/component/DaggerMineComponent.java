/*
 * Implements MineComponent for a MineFragment, chaining view, model and presenter providers built
 * from one MineModule. build() requires the module, and initialize links the providers once.
 * Inject passes the presenter to the base fragment's member injector. DoubleCheck wrappers keep at
 * most one view, model and presenter per component instance.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.mine.MineContract;
import com.eldelia.shoujiyuejuan.inspection.mine.MineFragment;
import com.eldelia.shoujiyuejuan.inspection.mine.MineModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.mine.MinePresenter;
import com.eldelia.shoujiyuejuan.inspection.mine.MinePresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.mine.dagger.module.MineModule;
import com.eldelia.shoujiyuejuan.inspection.mine.dagger.module.MineModule_ProvideMineModelFactory;
import com.eldelia.shoujiyuejuan.inspection.mine.dagger.module.MineModule_ProvideMinePresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.mine.dagger.module.MineModule_ProvideMineViewFactory;
import com.eldelia.skmvp.mvp.view.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
  private Provider<MineContract.V> provideMineViewProvider;

  private Provider<MineContract.M> provideMineModelProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private Provider<MineContract.P> provideMinePresenterProvider;

  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and model providers must exist before MinePresenter_Factory.create captures them.
   * Reordering these steps would pass null providers.
   */
  private void initialize(final Builder builder) {
    this.provideMineViewProvider =
        DoubleCheck.provider(MineModule_ProvideMineViewFactory.create(builder.mineModule));
    this.provideMineModelProvider =
        DoubleCheck.provider(
            MineModule_ProvideMineModelFactory.create(
                builder.mineModule, MineModel_Factory.create()));
    this.minePresenterProvider =
        MinePresenter_Factory.create(provideMineViewProvider, provideMineModelProvider);
    // Wrapping here caches the presenter, so two Inject calls on one component share one presenter
    // instance.
    this.provideMinePresenterProvider =
        DoubleCheck.provider(
            MineModule_ProvideMinePresenterFactory.create(
                builder.mineModule, minePresenterProvider));
  }

  @Override
  public void Inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // The first call builds the whole chain. The presenter is then handed to
    // BaseFragment_MembersInjector for the fragment's presenter member.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideMinePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MineModule mineModule;

    private Builder() {}

    public MineComponent build() {
      // Throws IllegalStateException when mineModule(...) was not called first.
      Preconditions.checkBuilderRequirement(mineModule, MineModule.class);
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      // A null module fails here at once, not at build().
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }
  }
}
