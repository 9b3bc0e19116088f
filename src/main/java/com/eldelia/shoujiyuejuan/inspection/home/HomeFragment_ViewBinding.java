/*
 * Wires HomeFragment's view fields to the inflated layout by id and clears them again on unbind.
 * The constructor fills each field from the source view. unbind nulls the same fields so the
 * fragment stops holding views once the layout is released.
 */
package com.eldelia.shoujiyuejuan.inspection.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.view.ExpandRecyclerView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from the layout or the view is not of the given class.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.tvWelcom = Utils.findRequiredViewAsType(source, R.id.tv_home_welcome, "field 'tvWelcom'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_home_total, "field 'tvTotal'", TextView.class);
    target.tvTextTotal = Utils.findRequiredViewAsType(source, R.id.tv_home_text_total, "field 'tvTextTotal'", TextView.class);
    target.tvTextUnit = Utils.findRequiredViewAsType(source, R.id.tv_home_text_unit, "field 'tvTextUnit'", TextView.class);
    target.tabIscomplete = Utils.findRequiredViewAsType(source, R.id.tab_home_iscomplete, "field 'tabIscomplete'", TabLayout.class);
    target.srlIscomplete = Utils.findRequiredViewAsType(source, R.id.srl_home_iscomplete, "field 'srlIscomplete'", SmartRefreshLayout.class);
    target.rvIscomplete = Utils.findRequiredViewAsType(source, R.id.rv_home_iscomplete, "field 'rvIscomplete'", ExpandRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding keeps no reference to the fragment
    // either.
    this.target = null;

    target.bannerHome = null;
    target.tvWelcom = null;
    target.tvTotal = null;
    target.tvTextTotal = null;
    target.tvTextUnit = null;
    target.tabIscomplete = null;
    target.srlIscomplete = null;
    target.rvIscomplete = null;
  }
}
