/*
 * Declares the activity-scoped component for the feedback screen, built from FeedbackModule, whose
 * single method injects a FeedbackActivity.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.feedback.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackActivity;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.dagger.module.FeedbackModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = FeedbackModule.class)
public interface FeedbackComponent {
   void Inject(FeedbackActivity activity);
}
