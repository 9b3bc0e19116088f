/*
 * Produces the exam pager presenter by taking an ExamPresenter from presenterProvider and passing
 * it through ExamModule's provider method. The component wraps this factory in DoubleCheck, so the
 * result is cached there, not here.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.dagger.module;

import com.eldelia.shoujiyuejuan.base.tabViewPager2.ITabViewPager2Presenter;
import com.eldelia.shoujiyuejuan.inspection.exam.ExamPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExamModule_ProvideIScrollSubjectPresenterFactory implements Factory<ITabViewPager2Presenter> {
  private final ExamModule module;

  private final Provider<ExamPresenter> presenterProvider;

  public ExamModule_ProvideIScrollSubjectPresenterFactory(ExamModule module,
      Provider<ExamPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ITabViewPager2Presenter get() {
    // Every get asks presenterProvider again; only the wrapper around this factory makes the
    // result reused.
    return provideIScrollSubjectPresenter(module, presenterProvider.get());
  }

  public static ExamModule_ProvideIScrollSubjectPresenterFactory create(ExamModule module,
      Provider<ExamPresenter> presenterProvider) {
    return new ExamModule_ProvideIScrollSubjectPresenterFactory(module, presenterProvider);
  }

  /**
   * A null from the module method raises a NullPointerException with the message shown, so a bad
   * binding fails here instead of at first use.
   */
  public static ITabViewPager2Presenter provideIScrollSubjectPresenter(ExamModule instance,
      ExamPresenter presenter) {
    return Preconditions.checkNotNull(instance.provideIScrollSubjectPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
