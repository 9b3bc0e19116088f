/*
 * Sets the activity's webView field to the required ProgressWebView with id web_view, looking it
 * up under the window's decor view unless a source view is passed in. unbind clears that field and
 * can run only once.
 */
package com.eldelia.shoujiyuejuan.common.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.common.utils.ProgressWebView;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    CommonWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target before the field means any second unbind call hits the check above and
    // throws instead of running again.
    this.target = null;

    target.webView = null;
  }
}
