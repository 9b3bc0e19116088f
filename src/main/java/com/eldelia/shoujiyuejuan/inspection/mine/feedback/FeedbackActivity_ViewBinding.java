/*
 * Connects FeedbackActivity's annotated fields to views found by id and routes clicks on the back
 * icon and submit button to onViewClicked. unbind reverses all of it. A missing or wrongly typed
 * view makes the constructor throw through Butter Knife's required-view lookups.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Views with click listeners are kept so unbind can detach their listeners after the target
     * fields are nulled.
     */
    private View view7f0901ca;

    private View view7f0900a7;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The single-argument form searches the whole window through the decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901ca = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_feedback_title, "field 'tvTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_feedback_submit, "field 'btnSubmit'", Button.class);
        view7f0900a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws instead of failing silently, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etContent = null;
        target.btnSubmit = null;

        view7f0901ca.setOnClickListener(null);
        view7f0901ca = null;
        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
    }
}
