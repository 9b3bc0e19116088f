/*
 * Binds MainActivity's tabBottom to the tab_main_bottom view and clears it on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.eldelia.shoujiyuejuan.inspection.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.eldelia.shoujiyuejuan.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tabBottom = Utils.findRequiredViewAsType(source, R.id.tab_main_bottom, "field 'tabBottom'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBottom = null;
  }
}
