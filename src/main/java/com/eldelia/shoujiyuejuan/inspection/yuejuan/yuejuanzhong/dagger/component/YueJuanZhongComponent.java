/*
 * Declares an activity-scoped Dagger component built from YueJuanZhongModule, whose single method
 * fills the injected fields of a YueJuanZhongActivity.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.YueJuanZhongActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.dagger.module.YueJuanZhongModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = YueJuanZhongModule.class)
public interface YueJuanZhongComponent {
    void Inject(YueJuanZhongActivity activity);
}
