/*
 * Declares the injection entry point for HomeFragment, taking its bindings from HomeModule and
 * scoped with ActivityScope.
 */
package com.eldelia.shoujiyuejuan.inspection.home.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.home.HomeFragment;
import com.eldelia.shoujiyuejuan.inspection.home.dagger.module.HomeModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = HomeModule.class)
public interface HomeComponent {
    void Inject(HomeFragment homeFragment);
}
