/*
 * Dagger module for the home screen: it keeps the view handed to its constructor and supplies that
 * view, HomeModel and HomePresenter as the home contract's V, M and P types, each bound in
 * activity scope.
 */
package com.eldelia.shoujiyuejuan.inspection.home.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.home.HomeContract;
import com.eldelia.shoujiyuejuan.inspection.home.HomeModel;
import com.eldelia.shoujiyuejuan.inspection.home.HomePresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class HomeModule {
    private HomeContract.V view;

    public HomeModule(HomeContract.V view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    HomeContract.V provideHomeView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    HomeContract.M provideHomeModel(HomeModel model) {
        return model;
    }

    @Provides
    @ActivityScope
    HomeContract.P provideHomePresenter(HomePresenter presenter) {
        return presenter;
    }
}
