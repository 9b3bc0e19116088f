/*
 * Binds TeachHolder's five views in the same way. The constructor looks up each id in source and
 * casts it to its type. unbind nulls the fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;

public class TeachHolder_ViewBinding implements Unbinder {
    private TeachHolder target;

    public TeachHolder_ViewBinding(TeachHolder target, View source) {
        this.target = target;

        // A missing id or wrong view class fails here with an exception naming the field, so the
        // inflated layout must hold all five views.
        target.mStuName = Utils.findRequiredViewAsType(source, R.id.stu_name, "field 'mStuName'", TextView.class);
        target.mZhangHao = Utils.findRequiredViewAsType(source, R.id.zhang_hao, "field 'mZhangHao'", TextView.class);
        target.mJinDu = Utils.findRequiredViewAsType(source, R.id.jindu, "field 'mJinDu'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.jindu_progress, "field 'progressBar'", ProgressBar.class);
        target.mDaiYue = Utils.findRequiredViewAsType(source, R.id.daiyue, "field 'mDaiYue'", TextView.class);
    }

    @Override
    public void unbind() {
        TeachHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeat unbind hits the null check above.
        this.target = null;

        target.mStuName = null;
        target.mZhangHao = null;
        target.mJinDu = null;
        target.progressBar = null;
        target.mDaiYue = null;
    }
}
