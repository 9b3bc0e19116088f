/*
 * Stores and restores the saved login and reads the app's version name. saveUserInfo sets the
 * in-memory user and writes the encrypted name, the encrypted password and the user object through
 * SPUtils. getUserInfo reverses that into auto-login request parameters. getVersionName asks the
 * package manager.
 */
package com.eldelia.shoujiyuejuan.inspection.splash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.eldelia.shoujiyuejuan.common.Constant;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.common.utils.DesUtils;
import com.eldelia.shoujiyuejuan.common.utils.DeviceTools;
import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.skmvp.network.utils.StringMap;

import javax.inject.Inject;

public class SplashModel implements SplashContract.M {

    @Inject
    public SplashModel() {
    }

    @Override
    public void saveUserInfo(Context context, String userName, String userPassword, UserInfo.ContentBean bean) {
        // The in-memory user is set before the writes, so it stays set even if encryption or
        // saving throws. Such failures are only printed.
        User.setUserInfo(bean);
        try {
            // 记录用户密码
            SPUtils.saveString(context, "user_name", DesUtils.encrypt(userName, Constant.DES_PASSWORD));
            SPUtils.saveString(context, "user_password", DesUtils.encrypt(userPassword, Constant.DES_PASSWORD));
            // 记录用户信息
            SPUtils.saveObject(context, "userInfo", bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public StringMap getUserInfo(Context context) {
        // 读取缓存信息
        if (!SPUtils.getBoolean(context, "is_auto_login", false)) {
            return null;
        }
        String userName = SPUtils.getString(context, "user_name", "");
        String userPassword = SPUtils.getString(context, "user_password", "");
        if (TextUtils.isEmpty(userName)) {
            return null;
        }
        if (TextUtils.isEmpty(userPassword)) {
            return null;
        }
        // 解密
        StringMap params = new StringMap();
        try {
            params.put("user", DesUtils.decrypt(userName, Constant.DES_PASSWORD));
            params.put("pass", DesUtils.decrypt(userPassword, Constant.DES_PASSWORD));
            // Brand and model are joined with no separator between them.
            params.put("phonetype", DeviceTools.getDeviceBrand() + DeviceTools.getSystemModel());
            return params;
        } catch (Exception e) {
            e.printStackTrace();
            // A decryption failure also yields null, so callers see the same result as when no
            // login is stored.
            return null;
        }
    }

    @Override
    public String getVersionName(Context context) {
        String versionName = "";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stays an empty string if the package lookup fails.
        return versionName;
    }
}
