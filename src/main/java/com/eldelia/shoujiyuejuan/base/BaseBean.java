/*
 * Intercepts the server's success code before the usual check. A code of "-2", which the dialog
 * text reports as the account being logged in on another device, clears the stored user and turns
 * off auto-login. It then shows a dialog that cannot be dismissed and whose button opens
 * LoginActivity and exits the application. Every other code, including a null one, is left to
 * CGsonBaseBean.
 */
package com.eldelia.shoujiyuejuan.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.common.YunYueApplication;
import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.shoujiyuejuan.common.utils.ToastUtil;
import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
import com.eldelia.shoujiyuejuan.utils.DialogFixUtil;
import com.eldelia.skmvp.base.BaseApplication;
import com.eldelia.skmvp.network.gsonFactory.bean.CGsonBaseBean;

public class BaseBean extends CGsonBaseBean {
    @Override
    public boolean isOk() {
        if ("-2".equals(getSuccess())){
            User.setUserInfo(null);
            Activity activity = YunYueApplication.getCurrentActivity();
            // Auto-login is switched off so the next start does not sign back in silently.
            SPUtils.saveBoolean(activity, "is_auto_login",false);
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("提示")
                        .setMessage("您的账号在其它设备登录，请确认账号安全！")
                        .setCancelable(false)
                        .setPositiveButton("确定", (dialogInterface, i) -> {
                            //跳转登录页
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            ((BaseApplication)activity.getApplicationContext()).exit();
                        });
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                DialogFixUtil.fixDialog(activity,dialog);
            }catch (Exception e){
                e.printStackTrace();
                ToastUtil.showToast(activity,"您的账号在其他地方登录");
                activity.startActivity(new Intent(activity, LoginActivity.class));
                ((BaseApplication)activity.getApplicationContext()).exit();
            }
            // Returns false on both the dialog and the fallback path, so callers treat the
            // response as failed.
            return false;
        }else {
            return super.isOk();
        }
    }
}
