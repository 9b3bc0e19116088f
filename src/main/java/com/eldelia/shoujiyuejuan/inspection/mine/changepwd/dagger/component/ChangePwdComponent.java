/*
 * Declares the component, scoped with ActivityScope, that injects a ChangePwdActivity with the
 * bindings from ChangePwdModule, one activity per Inject call.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.changepwd.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdActivity;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.dagger.module.ChangePwdModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ChangePwdModule.class)
public interface ChangePwdComponent {
    void Inject(ChangePwdActivity activity);
}
