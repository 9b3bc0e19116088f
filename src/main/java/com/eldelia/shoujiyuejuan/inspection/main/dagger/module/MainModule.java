/*
 * Binds the main screen's contract types for an activity-scoped component. The view is the
 * instance handed to the constructor. The model and presenter are resolved by the graph as
 * MainModel and MainPresenter and exposed under their interfaces.
 */
package com.eldelia.shoujiyuejuan.inspection.main.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.main.MainContract;
import com.eldelia.shoujiyuejuan.inspection.main.MainModel;
import com.eldelia.shoujiyuejuan.inspection.main.MainPresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {

    private MainContract.V view;
    public MainModule(MainContract.V view){
        this.view = view;
    }

    @Provides @ActivityScope
    MainContract.V provideMainView(){
        return view;
    }

    @Provides @ActivityScope
    MainContract.M provideMainModel(MainModel iMainModel){
        return iMainModel;
    }

    @Provides @ActivityScope
    MainContract.P provideMainPresenter(MainPresenter presenter){
        return presenter;
    }

}
