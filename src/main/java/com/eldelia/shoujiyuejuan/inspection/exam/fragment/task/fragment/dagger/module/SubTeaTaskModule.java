/*
 * Supplies the sub-task screen's bindings from the one view passed to the constructor. It provides
 * the view as given, the model and presenter as their contract interfaces, a new empty list, and
 * an adapter built on that list. Every method is fragment-scoped, so within one component each
 * result is created once and then shared.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskContract;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskModel;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskPresenter;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.adapter.MarkingTeaAdapter;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingDataBean;
import com.eldelia.skmvp.dagger.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class SubTeaTaskModule {

    /**
     * Kept for the module's lifetime and returned unchanged. A null passed to the constructor is
     * not caught here; it fails later, when the view is first requested.
     */
    private SubTeaTaskContract.V view;

    public SubTeaTaskModule(SubTeaTaskContract.V view) {
        this.view = view;
    }

    @Provides
    @FragmentScope
    SubTeaTaskContract.V provideSubTeaTaskView() {
        return view;
    }

    @Provides
    @FragmentScope
    SubTeaTaskContract.M provideSubTeaTaskModel(SubTeaTaskModel model) {
        return model;
    }

    @Provides
    @FragmentScope
    SubTeaTaskContract.P provideSubTeaTaskPresenter(SubTeaTaskPresenter presenter) {
        return presenter;
    }

    @Provides
    @FragmentScope
    List<MarkingDataBean> provideMarkingTeaListInfo() {
        // Starts empty. Because it is scoped, this same list object reaches both the adapter below
        // and the presenter.
        return new ArrayList<>();
    }

    @Provides
    @FragmentScope
    MarkingTeaAdapter provideMarkingTeaAdapter(List<MarkingDataBean> list) {
        return new MarkingTeaAdapter(list);
    }

}
