/*
 * Butter Knife binding that assigns the fragment's tab strip and pager from a given root view and
 * nulls them on unbind.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.eldelia.shoujiyuejuan.R;

public class TabViewPager2Fragment_ViewBinding implements Unbinder {
  private TabViewPager2Fragment target;

  /**
   * Only the source-view constructor exists, so the caller passes the fragment's inflated root,
   * which must contain both ids or the lookups throw.
   */
  public TabViewPager2Fragment_ViewBinding(TabViewPager2Fragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager_2, "field 'mViewPager2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    TabViewPager2Fragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager2 = null;
  }
}
