/*
 * Wires the exam pager fragment: the Builder collects three modules, the constructor turns them
 * into providers, and Inject pushes the resulting presenter and adapter into an ExamFragment.
 * Every provider is wrapped in DoubleCheck, so each value is created once per component and reused
 * by later Inject calls on the same component. The adapter provider depends on the fragment
 * manager and lifecycle providers, so those are set up before it.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.dagger.component;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.eldelia.shoujiyuejuan.base.tabViewPager2.ITabViewPager2Presenter;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.TabViewPager2Fragment_MembersInjector;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.adapter.ViewPager2Adapter;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.FragmentManagerModule;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.FragmentManagerModule_ProvideFragmentManagerFactory;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.FragmentManagerModule_ProvideLifecycleFactory;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.TabViewPager2Module;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.TabViewPager2Module_ProvideLazyVpAdapterFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.ExamFragment;
import com.eldelia.shoujiyuejuan.inspection.exam.ExamPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.exam.dagger.module.ExamModule;
import com.eldelia.shoujiyuejuan.inspection.exam.dagger.module.ExamModule_ProvideIScrollSubjectPresenterFactory;
import com.eldelia.skmvp.mvp.view.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExamComponent implements ExamComponent {
  /**
   * Holds the single ExamPresenter, which ExamModule exposes as ITabViewPager2Presenter.
   */
  private Provider<ITabViewPager2Presenter> provideIScrollSubjectPresenterProvider;

  private Provider<FragmentManager> provideFragmentManagerProvider;

  private Provider<Lifecycle> provideLifecycleProvider;

  /**
   * Built from the fragment manager and lifecycle that FragmentManagerModule carries.
   */
  private Provider<ViewPager2Adapter> provideLazyVpAdapterProvider;

  private DaggerExamComponent(ExamModule examModuleParam,
      FragmentManagerModule fragmentManagerModuleParam,
      TabViewPager2Module tabViewPager2ModuleParam) {
    initialize(examModuleParam, fragmentManagerModuleParam, tabViewPager2ModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ExamModule examModuleParam,
      final FragmentManagerModule fragmentManagerModuleParam,
      final TabViewPager2Module tabViewPager2ModuleParam) {
    // ExamPresenter_Factory builds a new presenter on each get, but the DoubleCheck wrapper makes
    // this component ask it at most once.
    this.provideIScrollSubjectPresenterProvider = DoubleCheck.provider(ExamModule_ProvideIScrollSubjectPresenterFactory.create(examModuleParam, ExamPresenter_Factory.create()));
    this.provideFragmentManagerProvider = DoubleCheck.provider(FragmentManagerModule_ProvideFragmentManagerFactory.create(fragmentManagerModuleParam));
    this.provideLifecycleProvider = DoubleCheck.provider(FragmentManagerModule_ProvideLifecycleFactory.create(fragmentManagerModuleParam));
    // Must come after the two lines above because it reads both provider fields; in reverse order
    // it would be handed null providers.
    this.provideLazyVpAdapterProvider = DoubleCheck.provider(TabViewPager2Module_ProvideLazyVpAdapterFactory.create(tabViewPager2ModuleParam, provideFragmentManagerProvider, provideLifecycleProvider));
  }

  @Override
  public void Inject(ExamFragment fragment) {
    injectExamFragment(fragment);
  }

  private ExamFragment injectExamFragment(ExamFragment instance) {
    // The presenter goes in first through the base fragment's injector, then the adapter through
    // the pager fragment's injector; after the first call both gets return cached instances.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideIScrollSubjectPresenterProvider.get());
    TabViewPager2Fragment_MembersInjector.injectMAdapter(instance, provideLazyVpAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ExamModule examModule;

    private FragmentManagerModule fragmentManagerModule;

    private TabViewPager2Module tabViewPager2Module;

    private Builder() {
    }

    public Builder examModule(ExamModule examModule) {
      // Each setter rejects null at once, so build only ever sees a module that was really
      // supplied, or none at all.
      this.examModule = Preconditions.checkNotNull(examModule);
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
     * ExamModule and TabViewPager2Module fall back to default instances when unset.
     * FragmentManagerModule has no default because it carries the host's child fragment manager
     * and lifecycle, so build fails if fragmentManagerModule was never called.
     */
    public ExamComponent build() {
      if (examModule == null) {
        this.examModule = new ExamModule();
      }
      Preconditions.checkBuilderRequirement(fragmentManagerModule, FragmentManagerModule.class);
      if (tabViewPager2Module == null) {
        this.tabViewPager2Module = new TabViewPager2Module();
      }
      return new DaggerExamComponent(examModule, fragmentManagerModule, tabViewPager2Module);
    }
  }
}
