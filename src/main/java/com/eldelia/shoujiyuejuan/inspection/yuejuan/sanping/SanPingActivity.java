/*
 * The san ping screen's activity, which also serves as its view. registerDagger builds a
 * SanPingComponent around a module that holds this activity, then injects the presenter into it.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.BaseYuJuanActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.dagger.component.DaggerSanPingComponent;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.dagger.module.SanPingModule;
import com.eldelia.skmvp.dagger.component.AppComponent;

public class SanPingActivity extends BaseYuJuanActivity<SanPingContract.P> implements SanPingContract.V {
    @Override
    public void registerDagger(AppComponent appComponent) {
        // Passing this to SanPingModule makes this activity the view the presenter receives.
        DaggerSanPingComponent.builder().sanPingModule(new SanPingModule(this)).build().Inject(this);
    }

    @Override
    public void showResidue() {

    }
}
