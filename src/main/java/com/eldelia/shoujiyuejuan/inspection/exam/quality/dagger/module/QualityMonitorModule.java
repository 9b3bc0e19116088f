/*
 * Supplies the quality-monitor screen's dependencies to Dagger. It provides the view handed in at
 * construction, an empty user list and an adapter built over that list, and it binds the concrete
 * model and presenter to their contract interfaces. Each binding carries ActivityScope, so inside
 * a component of that scope the adapter and every other injection point share one list instance.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorContract;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorModel;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorPresenter;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.adapter.GetTeaUserListAdapter;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.bean.GetTeaUserListBean;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class QualityMonitorModule {

    private QualityMonitorContract.V view;

    public QualityMonitorModule(QualityMonitorContract.V view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    QualityMonitorContract.V provideQualityMonitorView() {
        return view;
    }

    @ActivityScope
    @Provides
    GetTeaUserListAdapter provideGetTeaUserListAdapter(List<GetTeaUserListBean.ContentBean> userList) {
        return new GetTeaUserListAdapter(userList);
    }

    @ActivityScope
    @Provides
    List<GetTeaUserListBean.ContentBean> provideGetTeaUserListInfo() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    QualityMonitorContract.M provideQualityMonitorModel(QualityMonitorModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    QualityMonitorContract.P provideQualityMonitorPresenter(QualityMonitorPresenter presenter) {
        return presenter;
    }
}
