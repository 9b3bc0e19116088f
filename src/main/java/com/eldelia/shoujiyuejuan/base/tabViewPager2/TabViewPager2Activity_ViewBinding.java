/*
 * Butter Knife binding that finds the activity's tab strip and pager by id, assigns them to its
 * fields and clears them again on unbind.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.eldelia.shoujiyuejuan.R;

public class TabViewPager2Activity_ViewBinding implements Unbinder {
  private TabViewPager2Activity target;

  public TabViewPager2Activity_ViewBinding(TabViewPager2Activity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TabViewPager2Activity_ViewBinding(TabViewPager2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has a different type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager_2, "field 'mViewPager2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    TabViewPager2Activity target = this.target;
    // A second unbind fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager2 = null;
  }
}
