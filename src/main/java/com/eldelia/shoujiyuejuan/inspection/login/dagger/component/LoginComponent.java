/*
 * Declares the login injection entry point; @ActivityScope lets the module's @ActivityScope
 * bindings hold one instance per component.
 */
package com.eldelia.shoujiyuejuan.inspection.login.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
import com.eldelia.shoujiyuejuan.inspection.login.dagger.module.LoginModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class)
public interface LoginComponent {
    void Inject(LoginActivity activity);
}
