/*
 * Supplies the feedback screen's bindings, each scoped to the activity: the view given at
 * construction, plus the model and presenter interfaces bound to their concrete FeedbackModel and
 * FeedbackPresenter.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.feedback.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackContract;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackModel;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackPresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {
    private FeedbackContract.V v ;

    /**
     * A null view is accepted here and only fails later, when the view factory checks the result
     * of provideFeedbackView.
     */
    public FeedbackModule(FeedbackContract.V v) {
        this.v = v;
    }

    @Provides
    @ActivityScope
    FeedbackContract.V provideFeedbackView(){
       return v ;
    }

    @Provides
    @ActivityScope
    FeedbackContract.M provideFeedbackModel(FeedbackModel model){
       return model ;
    }

    @Provides
    @ActivityScope
    FeedbackContract.P provideFeedbackPresenter(FeedbackPresenter presenter){
       return presenter ;
    }
}
