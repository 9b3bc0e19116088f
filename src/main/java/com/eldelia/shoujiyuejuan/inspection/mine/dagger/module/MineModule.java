/*
 * Supplies the Mine screen's view, model and presenter to a dependency graph under activity scope.
 * The view is the instance passed to the constructor. The model and presenter are built by the
 * injector and returned as their contract types.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.mine.MineContract;
import com.eldelia.shoujiyuejuan.inspection.mine.MineModel;
import com.eldelia.shoujiyuejuan.inspection.mine.MinePresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MineModule {
    private MineContract.V view;

    public MineModule(MineContract.V view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MineContract.V provideMineView() {
        return view;
    }

    @ActivityScope
    @Provides
    MineContract.M provideMineModel(MineModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    MineContract.P provideMinePresenter(MinePresenter presenter) {
        return presenter;
    }
}
