/*
 * Contract for a tab-and-pager screen's presenter: titles and fragments, matched by index, plus a
 * tab-strip switch that defaults to on.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2;

import androidx.fragment.app.Fragment;

import com.eldelia.skmvp.mvp.presenter.IPresenter;

import java.util.List;

public interface ITabViewPager2Presenter extends IPresenter {
    List<String> getTabLayoutTitles();
    List<Fragment> getFragments();
    default boolean showTabLayout() {
        return true;
    }
}
