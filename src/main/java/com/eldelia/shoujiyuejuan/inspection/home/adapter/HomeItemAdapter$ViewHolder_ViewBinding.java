/*
 * Fills the three TextView fields of a HomeItemAdapter.ViewHolder from a row view and clears them
 * again; the constructor does the lookup, and unbind may run only once.
 */
package com.eldelia.shoujiyuejuan.inspection.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;

public class HomeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeItemAdapter.ViewHolder target;

  public HomeItemAdapter$ViewHolder_ViewBinding(HomeItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or it is not a TextView, so a
    // changed row layout fails when the holder is created.
    target.tvIc = Utils.findRequiredViewAsType(source, R.id.tv_home_ic_item, "field 'tvIc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_name_item, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time_item, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeItemAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIc = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
