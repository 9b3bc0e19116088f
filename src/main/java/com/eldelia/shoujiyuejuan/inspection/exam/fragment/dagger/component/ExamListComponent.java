/*
 * Declares the fragment-scoped component that uses ExamListModule's bindings to fill an
 * ExamListFragment through Inject.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListFragment;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.module.ExamListModule;
import com.eldelia.skmvp.dagger.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = ExamListModule.class)
public interface ExamListComponent {

    void Inject(ExamListFragment fragment);

}
