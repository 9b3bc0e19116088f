/*
 * Hosts a two-tab pager for the exam screen. registerDagger builds an exam component around this
 * fragment's child fragment manager and lifecycle, and that component injects the tab presenter
 * and the pager adapter. getContextView names the layout to inflate.
 */
package com.eldelia.shoujiyuejuan.inspection.exam;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.ITabViewPager2Presenter;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.TabViewPager2Fragment;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module.FragmentManagerModule;
import com.eldelia.shoujiyuejuan.inspection.exam.dagger.component.DaggerExamComponent;
import com.eldelia.skmvp.dagger.component.AppComponent;

public class ExamFragment extends TabViewPager2Fragment<ITabViewPager2Presenter> {

    /**
     * The argument is ignored, so every call returns a new fragment that has no arguments.
     */
    public static ExamFragment newInstance(String param1) {
        ExamFragment fragment = new ExamFragment();
        return fragment;
    }

    @Override
    public void registerDagger(AppComponent appComponent) {
        DaggerExamComponent.builder().fragmentManagerModule(new FragmentManagerModule(getChildFragmentManager(),getLifecycle()))
                .build().Inject(this);
    }



    @Override
    public int getContextView() {
        return R.layout.exam_fragment;
    }

}
