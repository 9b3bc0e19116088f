/*
 * Declares the fragment-scoped injector for the sub-task fragment. It takes its bindings from
 * SubTeaTaskModule, and Inject fills the fragment's presenter and adapter.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskFragment;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.module.SubTeaTaskModule;
import com.eldelia.skmvp.dagger.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = {SubTeaTaskModule.class})
public interface SubTeaTaskComponent {

    void Inject(SubTeaTaskFragment t);

}
