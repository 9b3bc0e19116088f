/*
 * Binds ConditionFragment's title TextView on top of the bindings its parent class sets, and
 * clears it again on unbind.
 */
package com.eldelia.shoujiyuejuan.inspection.condition;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.refresh.RefreshViewFragment_ViewBinding;

public class ConditionFragment_ViewBinding extends RefreshViewFragment_ViewBinding {
  private ConditionFragment target;

  public ConditionFragment_ViewBinding(ConditionFragment target, View source) {
    // The parent's bindings are made first, so the parent's fields are set before this class adds
    // its own.
    super(target, source);

    this.target = target;

    target.mCTitle = Utils.findRequiredViewAsType(source, R.id.condition_title, "field 'mCTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ConditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCTitle = null;

    // This class's field is cleared before the parent's unbind runs, undoing the constructor in
    // reverse order.
    super.unbind();
  }
}
