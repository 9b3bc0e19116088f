/*
 * Binds the five view fields of a RefreshViewFragment from its root view by id, and clears them
 * again on unbind.
 */
package com.eldelia.shoujiyuejuan.base.refresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eldelia.shoujiyuejuan.R;

public class RefreshViewFragment_ViewBinding implements Unbinder {
  private RefreshViewFragment target;

  @UiThread
  public RefreshViewFragment_ViewBinding(RefreshViewFragment target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type; the quoted text names the
    // field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDefaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'mDefaultLayout'", RelativeLayout.class);
    target.mDefaultImage = Utils.findRequiredViewAsType(source, R.id.default_image, "field 'mDefaultImage'", ImageView.class);
    target.mDefaultDescribe = Utils.findRequiredViewAsType(source, R.id.default_describe, "field 'mDefaultDescribe'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshViewFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // keeps the fragment alive.
    this.target = null;

    target.mRefreshLayout = null;
    target.mDefaultLayout = null;
    target.mDefaultImage = null;
    target.mDefaultDescribe = null;
    target.mRecyclerView = null;
  }
}
