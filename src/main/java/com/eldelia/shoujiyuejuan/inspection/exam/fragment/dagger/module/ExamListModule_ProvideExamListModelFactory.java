/*
 * Supplies the contract model by asking the given provider for an ExamListModel and passing it
 * through the module's binding method. Both get and the static provideExamListModel reject a null
 * result with a NullPointerException carrying the fixed message. The static form takes a model
 * that has already been obtained instead of a provider.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListContract;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExamListModule_ProvideExamListModelFactory
    implements Factory<ExamListContract.M> {
  private final ExamListModule module;

  private final Provider<ExamListModel> modelProvider;

  public ExamListModule_ProvideExamListModelFactory(
      ExamListModule module, Provider<ExamListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExamListContract.M get() {
    // The model provider is asked on every call. Any reuse depends on the caller wrapping this
    // factory, as the component does with DoubleCheck.
    return Preconditions.checkNotNull(
        module.provideExamListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExamListModule_ProvideExamListModelFactory create(
      ExamListModule module, Provider<ExamListModel> modelProvider) {
    return new ExamListModule_ProvideExamListModelFactory(module, modelProvider);
  }

  public static ExamListContract.M provideExamListModel(
      ExamListModule instance, ExamListModel model) {
    return Preconditions.checkNotNull(
        instance.provideExamListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
