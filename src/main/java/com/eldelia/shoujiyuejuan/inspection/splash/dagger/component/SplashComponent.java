/*
 * Declares the activity-scoped Dagger graph built from SplashModule, whose single method injects
 * dependencies into a SplashActivity.
 */
package com.eldelia.shoujiyuejuan.inspection.splash.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.splash.SplashActivity;
import com.eldelia.shoujiyuejuan.inspection.splash.dagger.module.SplashModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class)
public interface SplashComponent {
    void Inject(SplashActivity activity);
}
