/*
 * Defines the splash screen's contract: the HTTP endpoints it calls and the model, view and
 * presenter roles. Net is a Retrofit service whose calls return RxJava Observables. M handles
 * stored credentials and the app version. V shows progress, errors, the background and the update
 * dialog, and handles navigation. P starts login, the background and version checks, and the APK
 * download.
 */
package com.eldelia.shoujiyuejuan.inspection.splash;

import android.content.Context;

import com.eldelia.shoujiyuejuan.data.bean.FestivalImg;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.shoujiyuejuan.data.bean.user.AicustomerFlag;
import com.eldelia.shoujiyuejuan.inspection.splash.bean.AppUpdateBean;
import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.mvp.presenter.IPresenter;
import com.eldelia.skmvp.mvp.view.IView;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SplashContract {
    /**
     * Paths are relative to the Retrofit base URL and every method is a POST. Only GetAppEdition
     * sends a form-encoded body, with the version string under the field appEdition.
     */
    interface Net {

        /**
         * 是否显示Ai阅卷
         */
        @POST("PhoneBasic/GetAicustomerflag")
        Observable<AicustomerFlag> getAicustomerflag();

        /**
         * 获取app欢迎页图片
         */
        @POST("PhoneItem/GetHolidayPicList")
        Observable<FestivalImg> GetFestivalImg();

        /**
         * 获取app版本
         */
        @FormUrlEncoded
        @POST("PhoneReport/GetAppEdition")
        Observable<AppUpdateBean> GetAppEdition(@Field("appEdition") String data);


    }

    /**
     * In SplashModel, getUserInfo returns null when no stored login is usable, so callers must
     * check the result before using it.
     */
    interface M extends IModel {

        /**
         * 持久化用户信息
         */
        void saveUserInfo(Context context, String userName, String userPassword, UserInfo.ContentBean bean);

        /**
         * 获取用户信息
         */
        StringMap getUserInfo(Context context);

        /**
         * 获取版本号
         */
        String getVersionName(Context context);
    }

    interface V extends IView {

        /**
         * 显示progress
         */
        void showProgress(int progress);

        /**
         * 隐藏progress
         */
        void cancelProgress();

        /**
         * 下载出错
         */
        void downloadError();

        /**
         * 显示错误信息
         */
        void showError(String message);

        /**
         * 设置背景图
         */
        void setBgImg(String url);

        /**
         * 传入目的activity
         */
        void toNewPage(Class activityClass);

        /**
         * 显示版本提示
         */
        void showVersionDialog(String message, boolean mustUpdate);
    }

    /**
     * In SplashActivity, the mustUpdate passed to cancelDownload is the flag the view last
     * received in showVersionDialog.
     */
    interface P extends IPresenter {
        /**
         * 登录
         */
        void requestLogin();

        /**
         * 获取背景图
         */
        void requestBgImg();

        /**
         * 跳转页面
         */
        void skip();

        /**
         * 检查版本
         */
        void checkVersion();

        /**
         * 开启app
         */
        void startApp();

        /**
         * 下载apk
         */
        void downloadApk();

        /**
         * 取消下载
         */
        void cancelDownload(boolean mustUpdate);

        /**
         * 是否显示Ai阅卷
         */
        void getIsShowAI();
    }
}
