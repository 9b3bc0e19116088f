/*
 * Binds the settings activity's layout views to its fields by id. Clicks on the back icon and the
 * confirm button are routed to onViewClicked. Every lookup throws if its id is missing or the view
 * has the wrong type, and the message names the field. unbind clears every field and click
 * listener, and a second call fails.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.view.ScoreSettingView;

public class YueJuanSettingActivity_ViewBinding implements Unbinder {
  private YueJuanSettingActivity target;

  /**
   * Kept so unbind can detach this view's click listener later.
   */
  private View view2131296732;

  private View view2131296454;

  public YueJuanSettingActivity_ViewBinding(YueJuanSettingActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public YueJuanSettingActivity_ViewBinding(final YueJuanSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is not
    // in the layout.
    view = Utils.findRequiredView(source, R.id.iv_setting_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_setting_back, "field 'ivBack'", ImageView.class);
    view2131296732 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.swAutosubmit = Utils.findRequiredViewAsType(source, R.id.sw_setting_autosubmit, "field 'swAutosubmit'", Switch.class);
    target.tvScoremode = Utils.findRequiredViewAsType(source, R.id.tv_setting_scoremode, "field 'tvScoremode'", TextView.class);
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_setting_normal, "field 'rbNormal'", RadioButton.class);
    target.rbLeiJia = Utils.findRequiredViewAsType(source, R.id.rb_setting_leijia, "field 'rbLeiJia'", RadioButton.class);
    target.rbClick = Utils.findRequiredViewAsType(source, R.id.rb_setting_click, "field 'rbClick'", RadioButton.class);
    target.rgScoreMode = Utils.findRequiredViewAsType(source, R.id.rg_setting_scoremode, "field 'rgScoreMode'", RadioGroup.class);
    target.ssvSetting1 = Utils.findRequiredViewAsType(source, R.id.ssv_setting_scoremode, "field 'ssvSetting1'", ScoreSettingView.class);
    target.ssvSetting2 = Utils.findRequiredViewAsType(source, R.id.ssv_setting_step, "field 'ssvSetting2'", ScoreSettingView.class);
    target.rbArrangeHorizontal = Utils.findRequiredViewAsType(source, R.id.rb_setting_arrangehorizontal, "field 'rbArrangeHorizontal'", RadioButton.class);
    target.rbArrangeVertical = Utils.findRequiredViewAsType(source, R.id.rb_setting_arrangevertical, "field 'rbArrangeVertical'", RadioButton.class);
    target.rgArrangeOrientation = Utils.findRequiredViewAsType(source, R.id.rg_setting_arrangeorientation, "field 'rgArrangeOrientation'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_setting_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_setting_confirm, "field 'btnConfirm'", Button.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvOften = Utils.findRequiredViewAsType(source, R.id.rv_setting_often, "field 'rvOften'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YueJuanSettingActivity target = this.target;
    // Guards against a second unbind; target is nulled first so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.swAutosubmit = null;
    target.tvScoremode = null;
    target.rbNormal = null;
    target.rbLeiJia = null;
    target.rbClick = null;
    target.rgScoreMode = null;
    target.ssvSetting1 = null;
    target.ssvSetting2 = null;
    target.rbArrangeHorizontal = null;
    target.rbArrangeVertical = null;
    target.rgArrangeOrientation = null;
    target.btnConfirm = null;
    target.rvOften = null;

    // Detaching the listeners drops the anonymous classes that captured the activity, so the views
    // no longer hold it.
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
