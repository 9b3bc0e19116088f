/*
 * Exception-paper screen that wires itself through Dagger. It builds its component around a module
 * holding this activity as the view, then lets the component set its presenter.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.YueJuanActivity2;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.dagger.component.DaggerYiChangJuanComponent;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.dagger.module.YiChangJuanModule;
import com.eldelia.skmvp.dagger.component.AppComponent;

public class YiChangJuanActivity extends YueJuanActivity2<YiChangJuanContract.P> implements YiChangJuanContract.V{

    @Override
    public void registerDagger(AppComponent appComponent) {
        // The module must be passed before build, or build throws. Inject then stores the
        // presenter on this activity.
        DaggerYiChangJuanComponent.builder()
                .yiChangJuanModule(new YiChangJuanModule(this))
                .build()
                .Inject(this);
    }

}
