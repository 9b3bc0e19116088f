/*
 * Runs once at launch. It keeps the instance for static access, installs logging, toasts and a
 * default crash handler, sets the download directory, and points Retrofit at the server address.
 */
package com.eldelia.shoujiyuejuan.common;

import android.app.Application;
import android.os.Environment;

import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.shoujiyuejuan.utils.UnCeHandler;
import com.eldelia.skmvp.base.BaseApplication;
import com.eldelia.skmvp.network.RetrofitManager;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.MyToast;

/**
 * 应用入口：崩溃处理、下载目录，以及登录页保存的服务器地址
 */
public class YunYueApplication extends BaseApplication {

    private static YunYueApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getApplication works during the rest of startup; before onCreate it returns
        // null.
        sInstance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        MyToast.init(this);
        Thread.setDefaultUncaughtExceptionHandler(new UnCeHandler(this));
        Config.DOWNLOAD_FILE = String.valueOf(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        // The saved address must be read before RetrofitManager.config; otherwise Retrofit would
        // use the default Config.BASE_URL.
        Config.BASE_URL = SPUtils.getString(this, Constant.SP_BASEURL, Config.BASE_URL);
        RetrofitManager.config(Config.BASE_URL);
    }

    public static Application getApplication() {
        return sInstance;
    }
}
