/*
 * Builds and holds the object graph for TeaTaskActivity: a view, model and presenter from
 * TeaTaskModule, plus a fragment manager, lifecycle and ViewPager2 adapter from the two included
 * modules. initialize wires the providers once, creating each dependent provider after the ones it
 * consumes. Inject then pulls the presenter and the adapter and stores them in the activity. Six
 * of the seven providers are wrapped in DoubleCheck, so each object they make is created once per
 * component instance and shared by later calls.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.dagger.component;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.eldelia.shoujiyuejuan.base.tabViewPager2.TabViewPager2Activity_MembersInjector;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.adapter.ViewPager2Adapter;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.FragmentManagerModule;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.FragmentManagerModule_ProvideFragmentManagerFactory;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.FragmentManagerModule_ProvideLifecycleFactory;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.TabViewPager2Module;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.TabViewPager2Module_ProvideLazyVpAdapterFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskActivity;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskContract;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskPresenter;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.dagger.module.TeaTaskModule;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.dagger.module.TeaTaskModule_ProvideTeaTaskModelFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.dagger.module.TeaTaskModule_ProvideTeaTaskPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.dagger.module.TeaTaskModule_ProvideTeaTaskViewFactory;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTeaTaskComponent implements TeaTaskComponent {
  private Provider<TeaTaskContract.V> provideTeaTaskViewProvider;

  private Provider<TeaTaskContract.M> provideTeaTaskModelProvider;

  /**
   * Not cached itself; it is reached only through provideTeaTaskPresenterProvider, whose
   * DoubleCheck wrapper keeps a single presenter.
   */
  private Provider<TeaTaskPresenter> teaTaskPresenterProvider;

  private Provider<TeaTaskContract.P> provideTeaTaskPresenterProvider;

  private Provider<FragmentManager> provideFragmentManagerProvider;

  private Provider<Lifecycle> provideLifecycleProvider;

  private Provider<ViewPager2Adapter> provideLazyVpAdapterProvider;

  private DaggerTeaTaskComponent(TeaTaskModule teaTaskModuleParam,
      FragmentManagerModule fragmentManagerModuleParam,
      TabViewPager2Module tabViewPager2ModuleParam) {

    initialize(teaTaskModuleParam, fragmentManagerModuleParam, tabViewPager2ModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: teaTaskPresenterProvider needs the view and model providers, and
   * provideLazyVpAdapterProvider needs the fragment manager and lifecycle providers, so each is
   * assigned after its inputs. Moving a line earlier would pass a null provider into a factory.
   */
  private void initialize(final TeaTaskModule teaTaskModuleParam,
      final FragmentManagerModule fragmentManagerModuleParam,
      final TabViewPager2Module tabViewPager2ModuleParam) {
    this.provideTeaTaskViewProvider = DoubleCheck.provider(TeaTaskModule_ProvideTeaTaskViewFactory.create(teaTaskModuleParam));
    // TeaTaskModel_Factory supplies a TeaTaskModel, which the module method returns as the model
    // interface; DoubleCheck keeps the first one.
    this.provideTeaTaskModelProvider = DoubleCheck.provider(TeaTaskModule_ProvideTeaTaskModelFactory.create(teaTaskModuleParam, TeaTaskModel_Factory.create()));
    this.teaTaskPresenterProvider = TeaTaskPresenter_Factory.create(provideTeaTaskViewProvider, provideTeaTaskModelProvider);
    this.provideTeaTaskPresenterProvider = DoubleCheck.provider(TeaTaskModule_ProvideTeaTaskPresenterFactory.create(teaTaskModuleParam, teaTaskPresenterProvider));
    this.provideFragmentManagerProvider = DoubleCheck.provider(FragmentManagerModule_ProvideFragmentManagerFactory.create(fragmentManagerModuleParam));
    this.provideLifecycleProvider = DoubleCheck.provider(FragmentManagerModule_ProvideLifecycleFactory.create(fragmentManagerModuleParam));
    this.provideLazyVpAdapterProvider = DoubleCheck.provider(TabViewPager2Module_ProvideLazyVpAdapterFactory.create(tabViewPager2ModuleParam, provideFragmentManagerProvider, provideLifecycleProvider));
  }

  @Override
  public void Inject(TeaTaskActivity teaTaskActivity) {
    injectTeaTaskActivity(teaTaskActivity);
  }

  private TeaTaskActivity injectTeaTaskActivity(TeaTaskActivity instance) {
    // The presenter's first get builds the view, the model and the presenter in turn; a null view
    // in TeaTaskModule fails here with a NullPointerException.
    BaseActivity_MembersInjector.injectMPresenter(instance, provideTeaTaskPresenterProvider.get());
    // mAdapter receives the one cached adapter, built from the cached fragment manager and
    // lifecycle.
    TabViewPager2Activity_MembersInjector.injectMAdapter(instance, provideLazyVpAdapterProvider.get());
    return instance;
  }

  /**
   * Collects the modules before build; each setter rejects null with a NullPointerException.
   */
  public static final class Builder {
    private TeaTaskModule teaTaskModule;

    private FragmentManagerModule fragmentManagerModule;

    private TabViewPager2Module tabViewPager2Module;

    private Builder() {
    }

    public Builder teaTaskModule(TeaTaskModule teaTaskModule) {
      this.teaTaskModule = Preconditions.checkNotNull(teaTaskModule);
      return this;
    }

    public Builder fragmentManagerModule(FragmentManagerModule fragmentManagerModule) {
      this.fragmentManagerModule = Preconditions.checkNotNull(fragmentManagerModule);
      return this;
    }

    public Builder tabViewPager2Module(TabViewPager2Module tabViewPager2Module) {
      this.tabViewPager2Module = Preconditions.checkNotNull(tabViewPager2Module);
      return this;
    }

    /**
     * teaTaskModule and fragmentManagerModule are required, and build throws IllegalStateException
     * if either was never set. tabViewPager2Module falls back to a no-argument instance, which is
     * then stored in the builder and reused by any later build. Each build returns a new component
     * with its own cached objects.
     */
    public TeaTaskComponent build() {
      Preconditions.checkBuilderRequirement(teaTaskModule, TeaTaskModule.class);
      Preconditions.checkBuilderRequirement(fragmentManagerModule, FragmentManagerModule.class);
      if (tabViewPager2Module == null) {
        this.tabViewPager2Module = new TabViewPager2Module();
      }
      return new DaggerTeaTaskComponent(teaTaskModule, fragmentManagerModule, tabViewPager2Module);
    }
  }
}
