/*
 * Dagger component interface, scoped with ActivityScope and configured from TeaTaskModule, whose
 * single Inject method fills a TeaTaskActivity's presenter and adapter fields.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskActivity;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.dagger.module.TeaTaskModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@Component(modules = {TeaTaskModule.class})
@ActivityScope
public interface TeaTaskComponent {
     void Inject(TeaTaskActivity teaTaskActivity);
}
