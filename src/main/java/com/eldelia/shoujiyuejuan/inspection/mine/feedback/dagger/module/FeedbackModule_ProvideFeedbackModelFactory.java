/*
 * Adapts FeedbackModule.provideFeedbackModel to the Factory interface. Each get asks the model
 * provider for a FeedbackModel, passes it through the module method and rejects a null result.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.feedback.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackContract;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvideFeedbackModelFactory
    implements Factory<FeedbackContract.M> {
  private final FeedbackModule module;

  private final Provider<FeedbackModel> modelProvider;

  public FeedbackModule_ProvideFeedbackModelFactory(
      FeedbackModule module, Provider<FeedbackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedbackContract.M get() {
    return provideFeedbackModel(module, modelProvider.get());
  }

  public static FeedbackModule_ProvideFeedbackModelFactory create(
      FeedbackModule module, Provider<FeedbackModel> modelProvider) {
    return new FeedbackModule_ProvideFeedbackModelFactory(module, modelProvider);
  }

  public static FeedbackContract.M provideFeedbackModel(
      FeedbackModule instance, FeedbackModel model) {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // null dependency.
    return Preconditions.checkNotNull(
        instance.provideFeedbackModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
