/*
 * Supplies the condition screen's bindings: the view passed in at construction, the injected model
 * and presenter exposed as their contract interfaces, an empty report list, and an adapter built
 * over that list.
 */
package com.eldelia.shoujiyuejuan.inspection.condition.dagger.module;

import com.eldelia.shoujiyuejuan.data.bean.ConditionReport;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionAdapter;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionContract;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionModel;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionPresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class ConditionModule {
    /**
     * Not null-checked here; a null view fails only later, when the view factory checks the
     * provided value.
     */
    private ConditionContract.V view;

    public ConditionModule(ConditionContract.V view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ConditionContract.V provideConditionView() {
        return view;
    }

    @ActivityScope
    @Provides
    ConditionContract.M provideConditionModel(ConditionModel strategyModel) {
        return strategyModel;
    }
    /**
     * Starts empty; because it is scoped, this same list instance is the one handed to the adapter
     * below.
     */
    @ActivityScope
    @Provides
    List<ConditionReport.ContentBean> provideConditionReportInfo() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    ConditionContract.P provideConditionPresenter(ConditionPresenter conditionPresenter) {
        return conditionPresenter;
    }

    @ActivityScope
    @Provides
    ConditionAdapter provideConditionAdapter(List<ConditionReport.ContentBean> contentBeans) {
        return new ConditionAdapter(contentBeans);
    }
}
