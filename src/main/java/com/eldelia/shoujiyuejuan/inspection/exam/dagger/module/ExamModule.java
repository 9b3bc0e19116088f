/*
 * Binds the exam pager's presenter interface to ExamPresenter and includes the modules that supply
 * the fragment manager, the lifecycle and the pager adapter.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.dagger.module;

import com.eldelia.shoujiyuejuan.base.tabViewPager2.ITabViewPager2Presenter;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.FragmentManagerModule;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.TabViewPager2Module;
import com.eldelia.shoujiyuejuan.inspection.exam.ExamPresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module(
        includes = {
                FragmentManagerModule.class,
                TabViewPager2Module.class
        }
)
public class ExamModule {


    // Returns its argument unchanged; the ActivityScope annotation makes the component keep one
    // presenter for its whole life.
    @Provides
    @ActivityScope
    ITabViewPager2Presenter provideIScrollSubjectPresenter(ExamPresenter presenter){
        return presenter;
    }

}
