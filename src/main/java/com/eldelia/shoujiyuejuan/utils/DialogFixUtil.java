/*
 * Copies the activity's full-screen window flag to a dialog; the bitwise AND adds no flag when the
 * activity lacks it.
 */
package com.eldelia.shoujiyuejuan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

public class DialogFixUtil {

    /**
     * 全屏页面上弹出的对话框也设为全屏，状态栏不随对话框重新出现。对已显示的对话框调用。
     */
    public static void fixDialog(Activity activity, Dialog dialog) {
        dialog.getWindow().addFlags(activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
