/*
 * Binds SplashActivity's views and click handlers to the layout and releases them again. The
 * constructor looks up each required view, casting where a typed field needs it. It wires the skip
 * and cancel buttons to onViewClicked and onCancelDownload through debouncing listeners. unbind
 * nulls the fields and detaches both listeners.
 */
package com.eldelia.shoujiyuejuan.inspection.splash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Kept so that unbind can remove the listener from the skip button.
     */
    private View view7f0900c7;

    /**
     * Kept so that unbind can remove the listener from the cancel button.
     */
    private View view7f0900a0;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's hierarchy
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is missing from the layout. The message names the
        // field and the method that needed the view.
        view = Utils.findRequiredView(source, R.id.btn_splash_skip, "field 'btnSkip' and method 'onViewClicked'");
        target.btnSkip = Utils.castView(view, R.id.btn_splash_skip, "field 'btnSkip'", Button.class);
        view7f0900c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.ivWelcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'ivWelcome'", ImageView.class);
        target.mProgressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'mProgressText'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.ptogress_bar, "field 'mProgressBar'", ProgressBar.class);
        // The cancel button has no field. It is looked up only to attach its click handler.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelDownload'");
        view7f0900a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancelDownload(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSkip = null;
        target.ivWelcome = null;
        target.mProgressText = null;
        target.mProgressBar = null;

        view7f0900c7.setOnClickListener(null);
        view7f0900c7 = null;
        view7f0900a0.setOnClickListener(null);
        view7f0900a0 = null;
    }
}
