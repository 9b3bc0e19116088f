/*
 * Activity-scoped Dagger component whose only job is to inject the settings activity, with
 * YueJuanSettingModule supplying its bindings; Dagger generates DaggerYueJuanSettingComponent from
 * it.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.dagger.module.YueJuanSettingModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {YueJuanSettingModule.class})
public interface YueJuanSettingComponent {
    void Inject(YueJuanSettingActivity activity);
}
