/*
 * Dagger module that hands the activity's view to the graph and binds TeaTaskModel and
 * TeaTaskPresenter to their contract interfaces, pulling in the fragment-manager and ViewPager2
 * modules through includes.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.dagger.module;

import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.FragmentManagerModule;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.TabViewPager2Module;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskContract;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskModel;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskPresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module(includes={FragmentManagerModule.class, TabViewPager2Module.class})
public class TeaTaskModule {
    // Supplied by the caller at construction; it must be non-null, because the generated factory
    // for provideTeaTaskView rejects null.
    private TeaTaskContract.V view;

    public TeaTaskModule(TeaTaskContract.V view) {
        this.view=view;
    }
    @ActivityScope
    @Provides
    TeaTaskContract.V provideTeaTaskView(){
        return view;
    }

    // ActivityScope here keeps one model per component.
    @ActivityScope
    @Provides
    TeaTaskContract.M provideTeaTaskModel(TeaTaskModel model){
        return model;
    }

    @ActivityScope
    @Provides
    TeaTaskContract.P provideTeaTaskPresenter(TeaTaskPresenter presenter){
        return presenter;
    }
}
