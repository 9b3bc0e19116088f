/*
 * Binds the four TextView fields of a MarkingTeaAdapter.HolderYiChang to the views with matching
 * ids under a source view, and clears them again on unbind. The constructor fills the holder's
 * fields and keeps a reference to the holder. unbind may run only once: it nulls that reference,
 * so a second call throws.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;

public class MarkingTeaAdapter$HolderYiChang_ViewBinding implements Unbinder {
  private MarkingTeaAdapter.HolderYiChang target;

  public MarkingTeaAdapter$HolderYiChang_ViewBinding(MarkingTeaAdapter.HolderYiChang target,
      View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the id is missing from the
    // layout or the view is not a TextView.
    target.mTeaName = Utils.findRequiredViewAsType(source, R.id.tea_name, "field 'mTeaName'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.tegTime = Utils.findRequiredViewAsType(source, R.id.tag_time, "field 'tegTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkingTeaAdapter.HolderYiChang target = this.target;
    // The held reference is nulled before the fields, so this check is what makes a repeat unbind
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeaName = null;
    target.tvIcon = null;
    target.num = null;
    target.tegTime = null;
  }
}
