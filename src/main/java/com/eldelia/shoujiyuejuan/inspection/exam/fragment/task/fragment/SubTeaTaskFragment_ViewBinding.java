/*
 * Binds the fragment's radio group after the parent class binds its refresh views, and clears it
 * again on unbind.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.refresh.RefreshViewFragment_ViewBinding;

public class SubTeaTaskFragment_ViewBinding extends RefreshViewFragment_ViewBinding {
  private SubTeaTaskFragment target;

  public SubTeaTaskFragment_ViewBinding(SubTeaTaskFragment target, View source) {
    super(target, source);

    this.target = target;

    // This throws if the layout has no marking_group view or that view is not a RadioGroup.
    target.mMarkingGroup = Utils.findRequiredViewAsType(source, R.id.marking_group, "field 'mMarkingGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SubTeaTaskFragment target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarkingGroup = null;

    super.unbind();
  }
}
