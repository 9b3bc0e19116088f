/*
 * Wires the sub-task fragment's view, model, presenter, shared list and adapter together, then
 * injects the presenter and adapter into a SubTeaTaskFragment. The Builder takes one
 * SubTeaTaskModule, and build() throws if it was not supplied. The constructor then runs
 * initialize once, which chains the module's factory objects into providers. Every provider field
 * except the raw SubTeaTaskPresenter one is wrapped in DoubleCheck, so each component instance
 * hands out one shared object per binding. Inject can only be called on a built component, and the
 * adapter it installs is created lazily on first use.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskContract;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskFragment;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskFragment_MembersInjector;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskPresenter;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.adapter.MarkingTeaAdapter;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingDataBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.module.SubTeaTaskModule;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.module.SubTeaTaskModule_ProvideMarkingTeaAdapterFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.module.SubTeaTaskModule_ProvideMarkingTeaListInfoFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.module.SubTeaTaskModule_ProvideSubTeaTaskModelFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.module.SubTeaTaskModule_ProvideSubTeaTaskPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.module.SubTeaTaskModule_ProvideSubTeaTaskViewFactory;
import com.eldelia.skmvp.mvp.view.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerSubTeaTaskComponent implements SubTeaTaskComponent {
  private Provider<SubTeaTaskContract.P> provideSubTeaTaskPresenterProvider;

  private Provider<SubTeaTaskPresenter> subTeaTaskPresenterProvider;

  private Provider<SubTeaTaskContract.M> provideSubTeaTaskModelProvider;

  private Provider<SubTeaTaskContract.V> provideSubTeaTaskViewProvider;

  private Provider<List<MarkingDataBean>> provideMarkingTeaListInfoProvider;

  private Provider<MarkingTeaAdapter> provideMarkingTeaAdapterProvider;

  private DaggerSubTeaTaskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider field's current value when it is
   * created, so a provider must be assigned before any factory that takes it. A later assignment
   * would leave a null inside the consumer. The view, model and list providers are therefore set
   * up first, the presenter after them, and the adapter last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideSubTeaTaskViewProvider =
        DoubleCheck.provider(SubTeaTaskModule_ProvideSubTeaTaskViewFactory.create(builder.subTeaTaskModule));
    this.provideSubTeaTaskModelProvider =
        DoubleCheck.provider(
            SubTeaTaskModule_ProvideSubTeaTaskModelFactory.create(
                builder.subTeaTaskModule, SubTeaTaskModel_Factory.create()));
    // One scoped list provider feeds both the presenter factory and the adapter factory. Both
    // receive the same ArrayList, so changes made through one are visible through the other.
    this.provideMarkingTeaListInfoProvider =
        DoubleCheck.provider(
            SubTeaTaskModule_ProvideMarkingTeaListInfoFactory.create(builder.subTeaTaskModule));
    // This provider is left unscoped, so each get() builds a new presenter. Its only caller is the
    // DoubleCheck-wrapped contract provider below, which keeps one presenter per component.
    this.subTeaTaskPresenterProvider =
        SubTeaTaskPresenter_Factory.create(
            provideSubTeaTaskViewProvider, provideSubTeaTaskModelProvider, provideMarkingTeaListInfoProvider);
    this.provideSubTeaTaskPresenterProvider =
        DoubleCheck.provider(
            SubTeaTaskModule_ProvideSubTeaTaskPresenterFactory.create(
                builder.subTeaTaskModule, subTeaTaskPresenterProvider));
    this.provideMarkingTeaAdapterProvider =
        DoubleCheck.provider(
            SubTeaTaskModule_ProvideMarkingTeaAdapterFactory.create(
                builder.subTeaTaskModule, provideMarkingTeaListInfoProvider));
  }

  @Override
  public void Inject(SubTeaTaskFragment fragment) {
    injectSubTeaTaskFragment(fragment);
  }

  private SubTeaTaskFragment injectSubTeaTaskFragment(SubTeaTaskFragment instance) {
    // The presenter provider is scoped, so calling Inject twice on the same component puts the
    // same presenter into both fragments.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideSubTeaTaskPresenterProvider.get());
    // DoubleCheck.lazy defers building the adapter, and fetching the list, until the fragment
    // first calls get(). Later calls return that same scoped adapter.
    SubTeaTaskFragment_MembersInjector.injectMAdapter(instance, DoubleCheck.lazy(provideMarkingTeaAdapterProvider));
    return instance;
  }

  public static final class Builder {
    private SubTeaTaskModule subTeaTaskModule;

    private Builder() {
    }

    public Builder subTeaTaskModule(SubTeaTaskModule subTeaTaskModule) {
      // A null module is rejected immediately, rather than being left for build() to report.
      this.subTeaTaskModule = Preconditions.checkNotNull(subTeaTaskModule);
      return this;
    }

    public SubTeaTaskComponent build() {
      // Throws if subTeaTaskModule(...) was never called, because every binding is read from the
      // module instance that holds the view.
      Preconditions.checkBuilderRequirement(subTeaTaskModule, SubTeaTaskModule.class);
      return new DaggerSubTeaTaskComponent(this);
    }
  }
}
