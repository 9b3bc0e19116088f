/*
 * Ends the session when the account has been used elsewhere, then sends the user back to login.
 */
package com.eldelia.shoujiyuejuan.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
import com.eldelia.skmvp.base.BaseApplication;

public class CommonExitUtil {
    /**
     * The user info and the "is_auto_login" flag are cleared before the dialog appears, so the
     * session is already gone even if the dialog is never answered. The context must be an
     * Activity, because of the cast passed to DialogFixUtil, and its application context must be a
     * BaseApplication.
     */
    public static void exitLogin(final Context activity) {
        User.setUserInfo(null);
        SPUtils.saveBoolean(activity, "is_auto_login", false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("您的账号在其它设备登录，请确认账号安全！");
        // The dialog is non-cancellable and ignores touches outside it, so the confirm button is
        // the only way to dismiss it.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(activity, LoginActivity.class);
                // NEW_TASK lets the login screen start from a plain Context. The login activity is
                // started before the application's exit() runs.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                ((BaseApplication) activity.getApplicationContext()).exit();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // DialogFixUtil receives the dialog only after show(), so it works on a dialog that is
        // already displayed.
        DialogFixUtil.fixDialog((Activity) activity, alertDialog);
    }
}
