/*
 * Binds QualityMonitorActivity's views by id and wires two click handlers, then undoes all of it
 * in unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. viewTeaCode and viewTeaCodeChange are kept only so unbind can
 * detach their listeners.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;

public class QualityMonitorActivity_ViewBinding implements Unbinder {
  private QualityMonitorActivity target;

  private View viewTeaCode;

  private View viewTeaCodeChange;

  public QualityMonitorActivity_ViewBinding(QualityMonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QualityMonitorActivity_ViewBinding(final QualityMonitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and the description string
    // names the field and method in that error; tea_code serves as both the mTeaCode field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.tea_code, "field 'mTeaCode' and method 'onClickTeaCode'");
    target.mTeaCode = Utils.castView(view, R.id.tea_code, "field 'mTeaCode'", TextView.class);
    viewTeaCode = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onClickTeaCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTeaCode();
      }
    });
    target.mArrows = Utils.findRequiredViewAsType(source, R.id.arrows, "field 'mArrows'", ImageView.class);
    target.mTeaCodeLayout = Utils.findRequiredViewAsType(source, R.id.tea_code_grid, "field 'mTeaCodeLayout'", GridLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // tea_code_change gets no field, only a listener, which is why the activity looks it up with
    // findViewById.
    view = Utils.findRequiredView(source, R.id.tea_code_change, "method 'onClickBack'");
    viewTeaCodeChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    QualityMonitorActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeaCode = null;
    target.mArrows = null;
    target.mTeaCodeLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewTeaCode.setOnClickListener(null);
    viewTeaCode = null;
    viewTeaCodeChange.setOnClickListener(null);
    viewTeaCodeChange = null;
  }
}
