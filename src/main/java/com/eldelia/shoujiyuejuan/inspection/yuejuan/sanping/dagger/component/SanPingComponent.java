/*
 * Declares the activity-scoped graph for SanPingActivity, assembled from SanPingModule; Inject
 * fills the activity's injected fields.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.SanPingActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.dagger.module.SanPingModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SanPingModule.class)
public interface SanPingComponent {
    void Inject(SanPingActivity sanPingActivity);
}
