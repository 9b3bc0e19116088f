/*
 * Binds the change-password view, model and presenter under the activity scope. The view comes in
 * through the constructor and is returned unchanged. The model and presenter arrive already built
 * and are returned as their contract interfaces.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.changepwd.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdContract;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdModel;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdPresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangePwdModule {
    private ChangePwdContract.V view;

    /**
     * A null view is stored as it is. The view factory's null check rejects it when the view is
     * first requested.
     */
    public ChangePwdModule(ChangePwdContract.V view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    ChangePwdContract.V provideChangePwdView() {
        return view;
    }

    @Provides
    @ActivityScope
    ChangePwdContract.M provideChangePwdModel(ChangePwdModel changePwdModel) {
        return changePwdModel;
    }

    @Provides
    @ActivityScope
    ChangePwdContract.P provideChangePwdPresenter(ChangePwdPresenter changePwdPresenter) {
        return changePwdPresenter;
    }

}
