/*
 * ButterKnife binder that, given the fragment and its root view, looks up the five annotated views
 * by id and assigns them to the fragment's fields, and on unbind clears those fields so the
 * fragment stops holding the views.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2.refresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eldelia.shoujiyuejuan.R;

public class RefreshViewFragment_ViewBinding implements Unbinder {
  private RefreshViewFragment target;

  public RefreshViewFragment_ViewBinding(RefreshViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has a different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDefaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'mDefaultLayout'", RelativeLayout.class);
    target.mDefaultImage = Utils.findRequiredViewAsType(source, R.id.default_image, "field 'mDefaultImage'", ImageView.class);
    target.mDefaultDescribe = Utils.findRequiredViewAsType(source, R.id.default_describe, "field 'mDefaultDescribe'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefreshViewFragment target = this.target;
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mDefaultLayout = null;
    target.mDefaultImage = null;
    target.mDefaultDescribe = null;
    target.mRecyclerView = null;
  }
}
