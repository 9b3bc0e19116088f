/*
 * Drives the login screen's two sign-in paths and its server-address setting. Each request builds
 * the LoginContract.Net service and binds the call to the view's lifecycle. On a successful reply
 * it hands the first content entry to the model for saving, then sends the view to the main page;
 * failures become error messages on the view. The view must be both a LifecycleOwner and an
 * Activity, since it is cast to each.
 */
package com.eldelia.shoujiyuejuan.inspection.login;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.skmvp.mvp.presenter.BasePresenter;
import com.eldelia.skmvp.network.RetrofitManager;
import com.eldelia.skmvp.network.simpleNet.SkLife;
import com.eldelia.skmvp.network.simpleNet.SkObservable;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * 登录页Presenter层
 *
 */
public class LoginPresenter extends BasePresenter<LoginContract.V, LoginContract.M> implements LoginContract.P {

    @Inject
    public LoginPresenter(LoginContract.V view, LoginContract.M model){
        super(view, model);
    }


    @Override
    public void requestLogin(StringMap map) {
        RetrofitManager.create(LoginContract.Net.class).login(map)
                .as(SkLife.asSimple((LifecycleOwner) mView)).subscribe(getDisposable(), new SkObservable<UserInfo>() {
            @Override
            public void start(Disposable d) {

            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                // Three outcomes: isOk false shows the server's msg; ok with null or empty content
                // shows a no-such-user error; otherwise only content.get(0) is saved.
                if (userInfo.isOk()){
                    List<UserInfo.ContentBean> content = userInfo.getContent();
                    if (content != null && !content.isEmpty()) {
                        UserInfo.ContentBean contentBean = content.get(0);
                        // Saving happens before navigation, so User is already set when toMainPage
                        // runs.
                        mModel.saveUserInfo((Activity) mView, (String) map.get("user"), (String) map.get("pass"), contentBean);

                        mView.toMainPage();
                    } else {
                        mView.showError("无此用户");
                    }
                }else {
                    mView.showError(userInfo.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                mView.showError("网络异常，请检查网络或服务器地址");
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void requestExperience(StringMap map) {
        RetrofitManager.create(LoginContract.Net.class).experience(map)
                .as(SkLife.asSimple((LifecycleOwner) mView)).subscribe(getDisposable(), new SkObservable<UserInfo>() {
            @Override
            public void start(Disposable d) {

            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo.isOk()){
                    List<UserInfo.ContentBean> content = userInfo.getContent();
                    if (content != null && !content.isEmpty()) {
                        UserInfo.ContentBean contentBean = content.get(0);
                        mModel.saveTouristInfo((Activity) mView, contentBean);

                        mView.toMainPage();
                    } else {
                        mView.showError("服务器异常");
                    }
                }else {
                    mView.showError(userInfo.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                mView.showError("网络异常，请检查网络或服务器地址");
            }

            @Override
            public void finish() {

            }
        });
    }

    @Override
    public void setIpAddress(boolean isHttps, String url) {
        try {
            mModel.saveIpAddress((Activity) mView, isHttps, url);
        }catch (Exception e){
            mView.showError("服务器地址异常，请检查设置");
        }
    }

}
