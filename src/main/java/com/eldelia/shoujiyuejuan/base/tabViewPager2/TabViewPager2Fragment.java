/*
 * Fragment counterpart of the tab-and-pager base: the presenter's fragments go into the injected
 * adapter, the pager is configured, and when showTabLayout allows it a mediator and selection
 * listener style the tabs. Unlike the activity, titles are not cached. They are read from the
 * presenter each time a tab is configured, so getTabLayoutTitles must return the same list across
 * calls, and it must be at least as long as the fragment list.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.BaseFragment;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.adapter.ViewPager2Adapter;
import com.eldelia.skmvp.mvp.view.IView;

import javax.inject.Inject;

public abstract class TabViewPager2Fragment<P extends ITabViewPager2Presenter> extends BaseFragment<P> implements IView {


    @Inject
    ViewPager2Adapter mAdapter;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_2)
    ViewPager2 mViewPager2;

    @Override
    public void initLoadData() {
        mAdapter.setFragments(mPresenter.getFragments());
        mViewPager2.setAdapter(mAdapter);
        mViewPager2.setUserInputEnabled(true);
        // The limit is one less than the title count, but never below 1. For example, 4 titles
        // give 3, while 1 or 0 titles give max(1, 0) = 1, which ViewPager2 accepts.
        mViewPager2.setOffscreenPageLimit(Math.max(1, mPresenter.getTabLayoutTitles().size() - 1));
        if (mPresenter.showTabLayout()) {
            initTabLayout();
        }
    }

    public void initTabLayout() {
        new TabLayoutMediator(mTabLayout, mViewPager2, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setCustomView(R.layout.tab_layout_custom_top);
                if (tab.getCustomView() != null) {
                    TextView view = tab.getCustomView().findViewById(R.id.tab_layout_custom_view_text);
                    // Looks the title up by position on every configure call, which includes
                    // regeneration after adapter changes.
                    view.setText(TabViewPager2Fragment.this.mPresenter.getTabLayoutTitles().get(position));
                    if (position == 0) {
                        // The int argument widens to float, the same 17sp the listener uses for
                        // the selected tab.
                        view.setTextSize(17);
                        view.getPaint().setFakeBoldText(true);
                    } else {
                        view.setTextSize(13);
                        view.getPaint().setFakeBoldText(false);
                    }
                    // keep the title view for the selection listener
                    tab.getCustomView().setTag(view);
                }
            }
        }).attach();
        // Keeps the selected tab at 17sp bold and the others at 13sp plain, using the TextView
        // tagged in onConfigureTab.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    if (tab.getCustomView().getTag() instanceof TextView) {
                        TextView view = (TextView) tab.getCustomView().getTag();
                        view.setTextSize(17f);
                        view.getPaint().setFakeBoldText(true);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    if (tab.getCustomView().getTag() instanceof TextView) {
                        TextView view = (TextView) tab.getCustomView().getTag();
                        view.setTextSize(13f);
                        view.getPaint().setFakeBoldText(false);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter once the base fragment's teardown has run.
        mAdapter.onDestroy();
    }

    @Override
    public int getContextView() {
        // The shared layout must provide tab_layout and viewpager_2 for the view binding.
        return R.layout.lazy_layout_style_1;
    }
}
