/*
 * Declares the component, scoped with ActivityScope, that injects a MineFragment with bindings
 * from MineModule, one fragment per Inject call.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.mine.MineFragment;
import com.eldelia.shoujiyuejuan.inspection.mine.dagger.module.MineModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MineModule.class)
public interface MineComponent {
    void Inject(MineFragment fragment);
}
