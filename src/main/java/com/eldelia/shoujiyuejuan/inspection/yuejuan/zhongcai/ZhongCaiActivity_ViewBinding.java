/*
 * ButterKnife binding for ZhongCaiActivity. It first lets the parent binding fill the inherited
 * fields, then finds the three extra views by id under the given root and assigns them. unbind
 * clears them in the same way before delegating to the parent.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.YueJuanActivity2_ViewBinding;

public class ZhongCaiActivity_ViewBinding extends YueJuanActivity2_ViewBinding {
  private ZhongCaiActivity target;

  public ZhongCaiActivity_ViewBinding(ZhongCaiActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhongCaiActivity_ViewBinding(ZhongCaiActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is missing from the layout or
    // the view has a different type.
    target.tvZhongCaiTitle = Utils.findRequiredViewAsType(source, R.id.tv_zhongcai_title, "field 'tvZhongCaiTitle'", TextView.class);
    target.tvZhongCaiContent = Utils.findRequiredViewAsType(source, R.id.tv_zhongcai_content, "field 'tvZhongCaiContent'", TextView.class);
    target.clZhongCai = Utils.findRequiredViewAsType(source, R.id.layout_zhongcai, "field 'clZhongCai'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ZhongCaiActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhongCaiTitle = null;
    target.tvZhongCaiContent = null;
    target.clZhongCai = null;

    // The parent is unbound last, reversing the order used in the constructor.
    super.unbind();
  }
}
