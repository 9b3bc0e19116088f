/*
 * Builds and holds the object graph for the exam list fragment. A module given to the builder
 * feeds a chain of providers, which initialize sets up once, and Inject hands the fragment its
 * presenter and adapter from that chain. Most providers are wrapped in DoubleCheck, so within one
 * component each binding is created on its first request and then reused. That is why the
 * presenter and adapter share one list instance. build needs a module to have been set, and it
 * must be called before Inject.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.component;

import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListContract;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListFragment;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListFragment_MembersInjector;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListPresenter;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.module.ExamListModule;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.module.ExamListModule_ProvideExamListModelFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.module.ExamListModule_ProvideExamListPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.module.ExamListModule_ProvideExamListViewFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.module.ExamListModule_ProvideHomeItemAdapterFactory;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.module.ExamListModule_ProvideHomeQueryListFactory;
import com.eldelia.shoujiyuejuan.inspection.home.adapter.HomeItemAdapter;
import com.eldelia.skmvp.mvp.view.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerExamListComponent implements ExamListComponent {
  private Provider<ExamListContract.V> provideExamListViewProvider;

  private Provider<ExamListContract.M> provideExamListModelProvider;

  /**
   * Both the presenter and the adapter get their list from this provider. Because it is cached,
   * both receive the same list object, so a change made to the list through either is visible to
   * the other.
   */
  private Provider<List<HomeQueryBean2.ContentBean.DataBean>> provideHomeQueryListProvider;

  /**
   * This provider is not cached, so each get builds a new presenter. It is only read through
   * provideExamListPresenterProvider, which caches its first result, so one presenter exists per
   * component.
   */
  private Provider<ExamListPresenter> examListPresenterProvider;

  private Provider<ExamListContract.P> provideExamListPresenterProvider;

  private Provider<HomeItemAdapter> provideHomeItemAdapterProvider;

  private DaggerExamListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideExamListViewProvider =
        DoubleCheck.provider(
            ExamListModule_ProvideExamListViewFactory.create(builder.examListModule));
    this.provideExamListModelProvider =
        DoubleCheck.provider(
            ExamListModule_ProvideExamListModelFactory.create(
                builder.examListModule, ExamListModel_Factory.create()));
    this.provideHomeQueryListProvider =
        DoubleCheck.provider(
            ExamListModule_ProvideHomeQueryListFactory.create(builder.examListModule));
    this.examListPresenterProvider =
        ExamListPresenter_Factory.create(
            provideExamListViewProvider, provideExamListModelProvider, provideHomeQueryListProvider);
    this.provideExamListPresenterProvider =
        DoubleCheck.provider(
            ExamListModule_ProvideExamListPresenterFactory.create(
                builder.examListModule, examListPresenterProvider));
    this.provideHomeItemAdapterProvider =
        DoubleCheck.provider(
            ExamListModule_ProvideHomeItemAdapterFactory.create(
                builder.examListModule, provideHomeQueryListProvider));
  }

  @Override
  public void Inject(ExamListFragment mFragment) {
    // Calling this again, or with another fragment, hands over the same cached presenter and
    // adapter held by this component.
    injectExamListFragment(mFragment);
  }

  private ExamListFragment injectExamListFragment(ExamListFragment instance) {
    // The presenter is set through the base fragment's injector and the adapter through the
    // fragment's own. The first get on each one builds it and everything it depends on.
    BaseFragment_MembersInjector.injectMPresenter(instance, provideExamListPresenterProvider.get());
    ExamListFragment_MembersInjector.injectMAdapter(instance, provideHomeItemAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ExamListModule examListModule;

    private Builder() {}

    public ExamListComponent build() {
      // Throws if examListModule was never called, since every binding reads from the module.
      Preconditions.checkBuilderRequirement(examListModule, ExamListModule.class);
      return new DaggerExamListComponent(this);
    }

    public Builder examListModule(ExamListModule examListModule) {
      // Rejects null at once, so a null module is reported here rather than at build.
      this.examListModule = Preconditions.checkNotNull(examListModule);
      return this;
    }
  }
}
