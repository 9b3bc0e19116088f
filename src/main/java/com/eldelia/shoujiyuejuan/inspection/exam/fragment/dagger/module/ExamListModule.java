/*
 * Supplies the exam list bindings: the view passed to the constructor, a fresh empty item list, an
 * adapter built over that list, and the model and presenter classes bound to their contract
 * interfaces. Each method carries FragmentScope, so a component of that scope creates each value
 * once and reuses it.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.module;

import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListContract;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListModel;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListPresenter;
import com.eldelia.shoujiyuejuan.inspection.home.adapter.HomeItemAdapter;
import com.eldelia.skmvp.dagger.scope.FragmentScope;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class ExamListModule {
    private ExamListContract.V view;

    /**
     * A null view is accepted here but fails at its first request, when the factory's non-null
     * check throws.
     */
    public ExamListModule(ExamListContract.V view){
        this.view = view;
    }

    @FragmentScope
    @Provides
    ExamListContract.V provideExamListView(){
        return view;
    }

    @FragmentScope
    @Provides
    HomeItemAdapter provideHomeItemAdapter(List<HomeQueryBean2.ContentBean.DataBean> list){
        return new HomeItemAdapter(list);
    }

    @FragmentScope
    @Provides
    List<HomeQueryBean2.ContentBean.DataBean> provideHomeQueryList(){
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    ExamListContract.M provideExamListModel(ExamListModel model){
        return model;
    }

    @FragmentScope
    @Provides
    ExamListContract.P provideExamListPresenter(ExamListPresenter presenter){
        return presenter;
    }
}
