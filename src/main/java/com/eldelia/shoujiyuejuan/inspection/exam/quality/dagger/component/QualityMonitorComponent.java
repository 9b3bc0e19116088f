/*
 * Activity-scoped Dagger component that uses QualityMonitorModule to supply
 * QualityMonitorActivity's dependencies.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorActivity;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.module.QualityMonitorModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = QualityMonitorModule.class)
public interface QualityMonitorComponent {
    /**
     * Sets the activity's injected presenter and adapter from this component's providers.
     */
    void Inject(QualityMonitorActivity activity);
}
