/*
 * Activity that acts as the view of the YueJuanZhong screen, reusing BaseYuJuanActivity's behavior
 * typed on the YueJuanZhong presenter contract.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.BaseYuJuanActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.dagger.component.DaggerYueJuanZhongComponent;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.dagger.module.YueJuanZhongModule;
import com.eldelia.skmvp.dagger.component.AppComponent;

public class YueJuanZhongActivity extends BaseYuJuanActivity<YueJuanZhongContract.P> implements YueJuanZhongContract.V{

    @Override
    public void registerDagger(AppComponent appComponent) {
        // The module gets this activity as its view before the component is built, and the
        // component is then given this activity to inject.
        DaggerYueJuanZhongComponent.builder().yueJuanZhongModule(new YueJuanZhongModule(this)).build().Inject(this);
    }
}
