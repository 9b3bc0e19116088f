/*
 * Binds the screen's contract interfaces to concrete objects: the view is whatever was passed to
 * the constructor, and the model and presenter are FuChaModel and FuChaPresenter, which are
 * themselves built by injection. So one module instance is tied to one view.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.FuChaContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.FuChaModel;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.FuChaPresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class FuChaModule {
    private FuChaContract.V v;

    public FuChaModule(FuChaContract.V v) {
        this.v = v;
    }

    @Provides
    @ActivityScope
    FuChaContract.V provideFuChaView() {
        // If the constructor was given null, this surfaces as an exception from the view factory's
        // null check the first time the view is requested.
        return v;
    }

    @Provides
    @ActivityScope
    FuChaContract.M provideFuChaModel(FuChaModel fuChaModel) {
        return fuChaModel;
    }

    @Provides
    @ActivityScope
    FuChaContract.P provideFuChaPresenter(FuChaPresenter fuChaPresenter) {
        return fuChaPresenter;
    }
}
