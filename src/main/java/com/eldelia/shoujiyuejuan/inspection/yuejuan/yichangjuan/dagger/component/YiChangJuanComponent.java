/*
 * Dagger component interface, tied to activity scope, whose generated builder needs a
 * YiChangJuanModule.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.YiChangJuanActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.dagger.module.YiChangJuanModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = YiChangJuanModule.class)
public interface YiChangJuanComponent {

    /**
     * Sets the presenter on the given activity from this component's cached bindings.
     */
    void Inject(YiChangJuanActivity mActivity);

}
