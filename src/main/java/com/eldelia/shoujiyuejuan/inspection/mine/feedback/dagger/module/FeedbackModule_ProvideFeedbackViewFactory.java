/*
 * Exposes the view stored in FeedbackModule as a Factory. get reads the view back through
 * provideFeedbackView and throws a NullPointerException if the module was built with a null view.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.feedback.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideFeedbackViewFactory
    implements Factory<FeedbackContract.V> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideFeedbackViewFactory(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public FeedbackContract.V get() {
    return provideFeedbackView(module);
  }

  /**
   * Each call returns a new factory bound to the given module.
   */
  public static FeedbackModule_ProvideFeedbackViewFactory create(FeedbackModule module) {
    return new FeedbackModule_ProvideFeedbackViewFactory(module);
  }

  public static FeedbackContract.V provideFeedbackView(FeedbackModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFeedbackView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
