package com.eldelia.shoujiyuejuan.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * A null context (no activity on screen yet) shows nothing.
     */
    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
