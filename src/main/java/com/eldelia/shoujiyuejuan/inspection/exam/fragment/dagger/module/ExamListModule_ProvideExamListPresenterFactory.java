/*
 * Supplies the contract presenter by taking an ExamListPresenter from the given provider and
 * returning it through the module's binding method. Both get and the static
 * provideExamListPresenter throw a NullPointerException with the fixed message if the module
 * returns null. The static form works on a presenter already in hand instead of a provider.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListContract;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExamListModule_ProvideExamListPresenterFactory
    implements Factory<ExamListContract.P> {
  private final ExamListModule module;

  private final Provider<ExamListPresenter> presenterProvider;

  public ExamListModule_ProvideExamListPresenterFactory(
      ExamListModule module, Provider<ExamListPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ExamListContract.P get() {
    // presenterProvider.get() runs on every call. In the component that provider is uncached, so
    // each call would build a fresh presenter if this factory were not itself wrapped in
    // DoubleCheck.
    return Preconditions.checkNotNull(
        module.provideExamListPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExamListModule_ProvideExamListPresenterFactory create(
      ExamListModule module, Provider<ExamListPresenter> presenterProvider) {
    return new ExamListModule_ProvideExamListPresenterFactory(module, presenterProvider);
  }

  public static ExamListContract.P provideExamListPresenter(
      ExamListModule instance, ExamListPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideExamListPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
