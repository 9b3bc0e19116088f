/*
 * Declares the parts of the login screen. V holds the screen's callbacks, M stores user, tourist
 * and server address data, and P receives the screen's login, tourist login and address requests.
 * Net is the Retrofit API: each method posts its StringMap as URL-encoded form fields to a path
 * relative to the configured base URL. It returns the parsed UserInfo as an RxJava Observable.
 */
package com.eldelia.shoujiyuejuan.inspection.login;

import android.content.Context;

import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.mvp.presenter.IPresenter;
import com.eldelia.skmvp.mvp.view.IView;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登录的Contract
 */
public interface LoginContract {
    interface V extends IView{
        void toMainPage();
        void showError(String errorCode);
        void toScene(int sceneCode);
    }

    interface M extends IModel{
        void saveUserInfo(Context context,String username, String password, UserInfo.ContentBean userInfo);
        void saveTouristInfo(Context context, UserInfo.ContentBean userInfo);

        void saveIpAddress(Context context, boolean isChecked, String ip);
    }

    interface P extends IPresenter{
        void requestLogin(StringMap map);
        void requestExperience(StringMap map);
        void setIpAddress(boolean isCheck,String ip);
    }

    interface Net{
        @FormUrlEncoded
        @POST("PhoneBasic/UserLogin")
        Observable<UserInfo> login(@FieldMap StringMap map);

        @FormUrlEncoded
        @POST("PhoneBasic/touristLogin")
        Observable<UserInfo> experience(@FieldMap StringMap map);
    }
}
