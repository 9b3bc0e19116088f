/*
 * Dagger module that hands the FragmentManager and Lifecycle given to its constructor to the
 * component, which can feed them to the ViewPager2 adapter's provider.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentManagerModule {

    FragmentManager manager;
    Lifecycle lifecycle;

    /**
     * Leaves lifecycle null, so any request for a Lifecycle then fails the factory's non-null
     * check.
     */
    public FragmentManagerModule(FragmentManager manager){
        this.manager = manager;
    }

    public FragmentManagerModule(FragmentManager manager, Lifecycle lifecycle){
        this.manager = manager;
        this.lifecycle = lifecycle;
    }

    @ActivityScope
    @Provides
    FragmentManager provideFragmentManager(){
        return manager;
    }

    @ActivityScope
    @Provides
    Lifecycle provideLifecycle(){
        return lifecycle;
    }
}
