/*
 * Hands out the view held by the module and refuses null: both get and the static
 * provideExamListView throw a NullPointerException with the fixed message if the module's view is
 * null.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExamListModule_ProvideExamListViewFactory
    implements Factory<ExamListContract.V> {
  private final ExamListModule module;

  public ExamListModule_ProvideExamListViewFactory(ExamListModule module) {
    this.module = module;
  }

  @Override
  public ExamListContract.V get() {
    // Returns the same view object on every call, because the module only returns its stored
    // field.
    return Preconditions.checkNotNull(
        module.provideExamListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExamListModule_ProvideExamListViewFactory create(ExamListModule module) {
    return new ExamListModule_ProvideExamListViewFactory(module);
  }

  public static ExamListContract.V provideExamListView(ExamListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideExamListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
