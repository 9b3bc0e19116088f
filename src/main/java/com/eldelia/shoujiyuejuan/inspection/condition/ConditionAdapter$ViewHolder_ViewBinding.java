/*
 * Connects the three TextView fields of ConditionAdapter.ViewHolder to views inside one row, and
 * clears them again through the Unbinder contract.
 */
package com.eldelia.shoujiyuejuan.inspection.condition;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;

public class ConditionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConditionAdapter.ViewHolder target;

  public ConditionAdapter$ViewHolder_ViewBinding(ConditionAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the row lacks the id or the view is not
    // a TextView.
    target.tvIc = Utils.findRequiredViewAsType(source, R.id.tv_home_ic_item, "field 'tvIc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_name_item, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time_item, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ConditionAdapter.ViewHolder target = this.target;
    // target is nulled by the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIc = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
