/*
 * Declares the activity-scoped injector that fills a FuChaActivity from FuChaModule. The scope
 * lets the module's @ActivityScope bindings be cached once per component instance.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.FuChaActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.dagger.module.FuChaModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@Component(modules = FuChaModule.class)
@ActivityScope
public interface FuChaComponent {
    void Inject(FuChaActivity fuChaActivity);
}
