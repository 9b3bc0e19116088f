/*
 * Adapts FeedbackModule.provideFeedbackPresenter to the Factory interface. Each get takes a
 * FeedbackPresenter from its provider, passes it through the module method and rejects a null
 * result.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.feedback.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackContract;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvideFeedbackPresenterFactory
    implements Factory<FeedbackContract.P> {
  private final FeedbackModule module;

  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackModule_ProvideFeedbackPresenterFactory(
      FeedbackModule module, Provider<FeedbackPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FeedbackContract.P get() {
    // presenterProvider.get() runs on every call. In the feedback component that provider builds a
    // new FeedbackPresenter each time, so the single-instance behaviour comes only from the
    // DoubleCheck wrapping this factory.
    return provideFeedbackPresenter(module, presenterProvider.get());
  }

  public static FeedbackModule_ProvideFeedbackPresenterFactory create(
      FeedbackModule module, Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackModule_ProvideFeedbackPresenterFactory(module, presenterProvider);
  }

  public static FeedbackContract.P provideFeedbackPresenter(
      FeedbackModule instance, FeedbackPresenter presenter) {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // null dependency.
    return Preconditions.checkNotNull(
        instance.provideFeedbackPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
