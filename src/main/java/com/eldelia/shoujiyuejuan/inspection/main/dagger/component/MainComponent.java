/*
 * Dagger component for the main screen, one graph per activity scope, built from MainModule, that
 * fills MainActivity's injected members through Inject.
 */
package com.eldelia.shoujiyuejuan.inspection.main.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.main.MainActivity;
import com.eldelia.shoujiyuejuan.inspection.main.dagger.module.MainModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class)
public interface MainComponent {
    void Inject(MainActivity activity);
}
