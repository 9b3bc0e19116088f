/*
 * Binds the TextView and ProgressBar fields of a MarkingTeaAdapter.Holder to the views with
 * matching ids in a row layout, and releases them on unbind. The constructor writes all five
 * fields into the holder before it can draw a row. unbind drops the holder reference first and
 * then nulls each field, so only one unbind call succeeds.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;

public class MarkingTeaAdapter$Holder_ViewBinding implements Unbinder {
  private MarkingTeaAdapter.Holder target;

  public MarkingTeaAdapter$Holder_ViewBinding(MarkingTeaAdapter.Holder target, View source) {
    this.target = target;

    target.mTeaName = Utils.findRequiredViewAsType(source, R.id.tea_name, "field 'mTeaName'", TextView.class);
    target.mJinDu = Utils.findRequiredViewAsType(source, R.id.jindu, "field 'mJinDu'", TextView.class);
    // Here the required type is ProgressBar rather than TextView, so the view with this id must be
    // a ProgressBar or the lookup throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.jindu_progress, "field 'progressBar'", ProgressBar.class);
    target.mDaiYue = Utils.findRequiredViewAsType(source, R.id.daiyue, "field 'mDaiYue'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkingTeaAdapter.Holder target = this.target;
    // A second unbind finds the holder reference already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeaName = null;
    target.mJinDu = null;
    target.progressBar = null;
    target.mDaiYue = null;
    target.tvIcon = null;
  }
}
