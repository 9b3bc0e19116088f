/*
 * Declares the injection component that, together with ConditionModule, fills a
 * ConditionFragment's fields, and ties the objects it provides to one activity scope.
 */
package com.eldelia.shoujiyuejuan.inspection.condition.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.condition.ConditionFragment;
import com.eldelia.shoujiyuejuan.inspection.condition.dagger.module.ConditionModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ConditionModule.class)
public interface ConditionComponent {
    void Inject(ConditionFragment conditionFragment);
}
