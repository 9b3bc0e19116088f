/*
 * Binds HistoryView's annotated fields and filter click to views found in a source view, and
 * clears them again on unbind. Each lookup throws with a message naming the field if the view is
 * missing or of the wrong type.
 */
package com.eldelia.shoujiyuejuan.view;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eldelia.shoujiyuejuan.R;

public class HistoryView_ViewBinding implements Unbinder {
  private HistoryView target;

  private View btnFiltView;

  public HistoryView_ViewBinding(HistoryView target) {
    // Uses the target itself as the view hierarchy to search.
    this(target, target);
  }

  public HistoryView_ViewBinding(final HistoryView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_history_filt, "field 'btnFilt' and method 'onViewClicked'");
    target.btnFilt = Utils.castView(view, R.id.btn_history_filt, "field 'btnFilt'", Button.class);
    btnFiltView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on the previous one, so a
    // quick double tap fires the filter callback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvHistoryData = Utils.findRequiredViewAsType(source, R.id.rv_history_data, "field 'rvHistoryData'", RecyclerView.class);
    target.refreshLayoutHistory = Utils.findRequiredViewAsType(source, R.id.refreshLayout_history, "field 'refreshLayoutHistory'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFilt = null;
    target.rvHistoryData = null;
    target.refreshLayoutHistory = null;

    // Removing the listener releases the anonymous class that holds a reference to the target.
    btnFiltView.setOnClickListener(null);
    btnFiltView = null;
  }
}
