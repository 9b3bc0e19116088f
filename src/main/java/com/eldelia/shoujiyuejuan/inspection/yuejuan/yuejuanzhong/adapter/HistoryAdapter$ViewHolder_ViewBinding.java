/*
 * Looks up the number, score and time text views of HistoryAdapter.ViewHolder by id in the row
 * view, and later clears those references. unbind() may run only once: it drops its own target
 * before setting the fields to null, so a repeat call throws IllegalStateException.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ViewHolder target;

  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_history_no_item, "field 'tvNo'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_history_score_item, "field 'tvScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_history_time_item, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvScore = null;
    target.tvTime = null;
  }
}
