/*
 * Supplies the exam pager's content as two tab titles and two list pages, built fresh on each
 * call. The list at index 0 gets typeflag 1 and the one at index 1 gets typeflag 2, so their order
 * must match the title order.
 */
package com.eldelia.shoujiyuejuan.inspection.exam;

import androidx.fragment.app.Fragment;

import com.eldelia.shoujiyuejuan.base.tabViewPager2.ITabViewPager2Presenter;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.ExamListFragment;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ExamPresenter implements ITabViewPager2Presenter {

    @Inject
    public ExamPresenter(){

    }



    @Override
    public List<String> getTabLayoutTitles() {
        return Arrays.asList("未完成", "已完成");
    }

    @Override
    public List<Fragment> getFragments() {
        return Arrays.asList(new ExamListFragment(1),new ExamListFragment(2));
    }
}
