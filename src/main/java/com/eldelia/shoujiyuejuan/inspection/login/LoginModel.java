/*
 * Persists the outcome of a login screen: a signed-in user's credentials and profile, a guest's
 * profile, and the server base address. Each save first updates the in-memory User or Config value
 * and then writes SPUtils preferences, so the two stay in step. The credential and profile saves
 * swallow exceptions, while the address save lets them reach the caller.
 */
package com.eldelia.shoujiyuejuan.inspection.login;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.common.utils.DesUtils;
import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.skmvp.network.RetrofitManager;

import javax.inject.Inject;

/**
 * 登录Model层
 *
 */
public class LoginModel implements LoginContract.M {

    @Inject
    public LoginModel() {

    }


    @Override
    public void saveUserInfo(Context context,String userName, String userPwd, UserInfo.ContentBean userInfo) {
        // Set before the try, so the in-memory user is updated even if a preference write fails.
        User.setUserInfo(userInfo);
        try {
            // Name and password are stored only in DesUtils-encrypted form; a guest save never
            // touches these two keys.
            SPUtils.saveString(context, "user_name", DesUtils.encrypt(userName, "CHANGEME"));
            SPUtils.saveString(context, "user_password", DesUtils.encrypt(userPwd, "CHANGEME"));
            SPUtils.saveBoolean(context, "is_auto_login", true);
            SPUtils.saveObject(context, "userInfo", userInfo);
            Logger.i("保存了："+userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveTouristInfo(Context context, UserInfo.ContentBean userInfo) {
        User.setUserInfo(userInfo);
        try {
            SPUtils.saveBoolean(context, "is_auto_login", false);
            SPUtils.saveObject(context, "userInfo", userInfo);
            Logger.i("保存了游客信息");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveIpAddress(Context context, boolean isHttps, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = isHttps ? "https://" + url : "http://" + url;
        }

        Config.BASE_URL = url.endsWith("/") ? url : url + "/";
        SPUtils.saveString(context, "base_url", Config.BASE_URL);

        RetrofitManager.config(Config.BASE_URL);
        RetrofitManager.reset();
        Logger.i("地址已保存："+Config.BASE_URL);
    }


}
