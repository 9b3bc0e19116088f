/*
 * Dagger module that builds the ViewPager2 adapter from the component's FragmentManager and
 * Lifecycle bindings; the ActivityScope annotation makes the component reuse one adapter.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.eldelia.shoujiyuejuan.base.tabViewPager2.adapter.ViewPager2Adapter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class TabViewPager2Module {

    @ActivityScope
    @Provides
    ViewPager2Adapter provideLazyVpAdapter(FragmentManager manager, Lifecycle lifecycle){
        return new ViewPager2Adapter(manager, lifecycle);
    }
}
