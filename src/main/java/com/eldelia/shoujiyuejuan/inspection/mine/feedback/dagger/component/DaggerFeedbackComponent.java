/*
 * Builds the object graph that gives a FeedbackActivity its presenter. The builder takes a
 * FeedbackModule, which carries the view, and build passes it to initialize. initialize chains the
 * providers: the view and model providers feed the presenter factory, and that factory feeds the
 * module's presenter binding. Three of the four providers are wrapped in DoubleCheck, so one
 * component instance hands out a single view, model and presenter. Inject reads that presenter and
 * stores it on the activity through BaseActivity's members injector.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.feedback.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackActivity;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackContract;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackPresenter;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.dagger.module.FeedbackModule;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.dagger.module.FeedbackModule_ProvideFeedbackModelFactory;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.dagger.module.FeedbackModule_ProvideFeedbackPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.dagger.module.FeedbackModule_ProvideFeedbackViewFactory;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<FeedbackContract.V> provideFeedbackViewProvider;

  private Provider<FeedbackContract.M> provideFeedbackModelProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private Provider<FeedbackContract.P> provideFeedbackPresenterProvider;

  private DaggerFeedbackComponent(FeedbackModule feedbackModuleParam) {
    initialize(feedbackModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because the presenter factory captures the view and model providers as
   * arguments. If they were assigned later, it would hold null references and fail on its first
   * get.
   */
  private void initialize(final FeedbackModule feedbackModuleParam) {
    this.provideFeedbackViewProvider =
        DoubleCheck.provider(FeedbackModule_ProvideFeedbackViewFactory.create(feedbackModuleParam));
    this.provideFeedbackModelProvider =
        DoubleCheck.provider(
            FeedbackModule_ProvideFeedbackModelFactory.create(
                feedbackModuleParam, FeedbackModel_Factory.create()));
    // This provider is left unscoped, so each get builds a new FeedbackPresenter. Only the
    // DoubleCheck wrapper below limits it to one presenter per component.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(provideFeedbackViewProvider, provideFeedbackModelProvider);
    this.provideFeedbackPresenterProvider =
        DoubleCheck.provider(
            FeedbackModule_ProvideFeedbackPresenterFactory.create(
                feedbackModuleParam, feedbackPresenterProvider));
  }

  @Override
  public void Inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    // The first call creates and caches the presenter, and later injections through the same
    // component reuse it.
    BaseActivity_MembersInjector.injectMPresenter(instance, provideFeedbackPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private Builder() {}

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public FeedbackComponent build() {
      // Throws IllegalStateException if feedbackModule was never set. The setter already rejects
      // null with a NullPointerException.
      Preconditions.checkBuilderRequirement(feedbackModule, FeedbackModule.class);
      return new DaggerFeedbackComponent(feedbackModule);
    }
  }
}
