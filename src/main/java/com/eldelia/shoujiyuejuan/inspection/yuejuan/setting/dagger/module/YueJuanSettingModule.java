/*
 * Dagger module for the setting screen. It hands back the view passed to its constructor, and
 * binds the injected model and presenter classes to their contract interfaces. Every binding is
 * marked @ActivityScope.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingModel;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingPresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class YueJuanSettingModule {

    /**
     * Set once by the constructor and returned unchanged by provideYueJuanSettingView, so the view
     * must exist before the module does.
     */
    private YueJuanSettingContract.V v;

    public YueJuanSettingModule(YueJuanSettingContract.V v) {
        this.v = v;
    }

    @ActivityScope
    @Provides
    YueJuanSettingContract.V provideYueJuanSettingView() {
        return v;
    }

    @ActivityScope
    @Provides
    YueJuanSettingContract.M provideYueJuanSettingModel(YueJuanSettingModel m) {
        return m;
    }

    @ActivityScope
    @Provides
    YueJuanSettingContract.P provideYueJuanSettingPresenter(YueJuanSettingPresenter p) {
        return p;
    }

}
