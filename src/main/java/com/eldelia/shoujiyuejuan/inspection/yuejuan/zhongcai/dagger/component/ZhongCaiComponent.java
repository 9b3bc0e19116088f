/*
 * Declares the activity-scoped injector for ZhongCaiActivity, built from ZhongCaiModule; Inject
 * fills the activity's injected members with bindings that live as long as the component.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.dagger.module.ZhongCaiModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {ZhongCaiModule.class})
public interface ZhongCaiComponent {

    void Inject(ZhongCaiActivity activity);

}
