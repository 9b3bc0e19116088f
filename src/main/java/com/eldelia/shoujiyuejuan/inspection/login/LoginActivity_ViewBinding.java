/*
 * Binds the two annotated fields of LoginActivity, flLogin and ivLoginBg, by id lookup under a
 * root view, which is the window's decor view by default. A missing view, or one of another type,
 * fails at bind time with the field name in the message. unbind nulls both fields and the stored
 * target, and a second call throws.
 */
package com.eldelia.shoujiyuejuan.inspection.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source){
        this.target = target;
        target.flLogin = Utils.findRequiredViewAsType(source, R.id.fl_login, "field 'flLogin'",
                FrameLayout.class);
        target.ivLoginBg = Utils.findRequiredViewAsType(source, R.id.iv_login_bg, "field 'ivLoginBg'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flLogin = null;
        target.ivLoginBg = null;
    }
}
