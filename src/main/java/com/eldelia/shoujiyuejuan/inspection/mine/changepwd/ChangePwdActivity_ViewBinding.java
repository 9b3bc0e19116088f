/*
 * Connects ChangePwdActivity to its layout. The constructor finds each view by id under a source
 * view, assigns it to the activity's field, and gives the confirm button and back icon debounced
 * click listeners that forward to onViewClicked. unbind undoes this by clearing the fields and
 * removing the listeners.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.changepwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks bindings as already cleared.
   */
  private ChangePwdActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewConfirm;

  private View viewBack;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Searches the whole window through the decor view, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_changepwd_oldpwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_changepwd_newpwd, "field 'etNewPwd'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_changepwd_repwd, "field 'etRePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_changepwd_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_changepwd_confirm, "field 'btnConfirm'", Button.class);
    viewConfirm = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etRePwd = null;
    target.btnConfirm = null;
    target.ivBack = null;

    // Removing the listeners drops their captured reference to the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
