/*
 * Declares the injector for ExamFragment, built from ExamModule and the modules it includes;
 * scoped bindings exist once per component instance.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.exam.ExamFragment;
import com.eldelia.shoujiyuejuan.inspection.exam.dagger.module.ExamModule;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Component;

@Component(modules = ExamModule.class)
@ActivityScope
public interface ExamComponent {

    void Inject(ExamFragment examFragment);

}
