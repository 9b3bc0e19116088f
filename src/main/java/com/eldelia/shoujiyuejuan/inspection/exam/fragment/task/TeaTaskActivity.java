/*
 * Screen that lists a teacher's tasks as tabs for the item passed in the "params" intent extra.
 * Its presenter comes from a Dagger component. It asks the presenter for the teacher's role and
 * runs the inherited loading step only after the presenter reports that the subject list has
 * arrived.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.TabViewPager2Activity;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.FragmentManagerModule;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.dagger.component.DaggerTeaTaskComponent;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.dagger.module.TeaTaskModule;
import com.eldelia.skmvp.dagger.component.AppComponent;

public class TeaTaskActivity extends TabViewPager2Activity<TeaTaskContract.P> implements TeaTaskContract.V {
    @Override
    public int getContentView() {
        return R.layout.activity_tea_task;
    }

    @Override
    public void registerDagger(AppComponent appComponent) {
        // Both modules must be set before build(); the fragment manager and lifecycle go to the
        // tab pager, and this activity serves as the view.
        DaggerTeaTaskComponent.builder()
                .fragmentManagerModule(new FragmentManagerModule(getSupportFragmentManager(), getLifecycle()))
                .teaTaskModule(new TeaTaskModule(this))
                .build()
                .Inject(this);
    }

    @Override
    public void initLoadData() {
        // With no "params" extra, nothing is requested and the toolbar title is left unset.
        if (getIntent().hasExtra("params")) {
            HomeQueryBean2.ContentBean.DataBean mParData = getIntent().getParcelableExtra("params");
            setToolbar(mParData.getItemName(), true);
            mPresenter.getTeacherInfo(mParData);
        }
    }

    @Override
    public void getSubjectOver() {
        // Calls the parent's initLoadData, not this override, which would request the role again.
        super.initLoadData();
    }
}
