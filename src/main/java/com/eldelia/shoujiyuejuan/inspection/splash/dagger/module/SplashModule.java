/*
 * Dagger module that gives the splash graph a view passed in by the caller, along with injected
 * model and presenter instances, under their contract interfaces. Each binding is kept once per
 * activity scope.
 */
package com.eldelia.shoujiyuejuan.inspection.splash.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.splash.SplashContract;
import com.eldelia.shoujiyuejuan.inspection.splash.SplashModel;
import com.eldelia.shoujiyuejuan.inspection.splash.SplashPresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {

    /**
     * The view is stored at construction and returned unchanged. If it is null, the view factory's
     * non-null check throws on lookup.
     */
    private SplashContract.V v;

    public SplashModule(SplashContract.V v) {
        this.v = v;
    }

    @ActivityScope
    @Provides
    SplashContract.V provideSplashView(){
        return v;
    }

    @ActivityScope
    @Provides
    SplashContract.M provideSplashModel(SplashModel model){
        return model;
    }

    @ActivityScope
    @Provides
    SplashContract.P provideSplashPresenter(SplashPresenter presenter){
        return presenter;
    }

}
