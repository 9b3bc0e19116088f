/*
 * Drives the "mine" screen: it loads the signed-in user's profile over the network and shows
 * school, role, grade, classes and subjects on the view, and it signs the user out. The model
 * supplies the request map, the user name and string formatting, while the view supplies the
 * Context, the loading indicator and message display. When the model has no request map or no user
 * name, and on logout, the presenter wipes the stored credentials, auto-login flag and cached
 * userInfo and opens LoginActivity. The network call is bound to the view's lifecycle, so the view
 * must also be a LifecycleOwner.
 */
package com.eldelia.shoujiyuejuan.inspection.mine;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.shoujiyuejuan.data.bean.user.MineInfo;
import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
import com.eldelia.skmvp.mvp.presenter.BasePresenter;
import com.eldelia.skmvp.mvp.view.BaseActivity;
import com.eldelia.skmvp.network.RetrofitManager;
import com.eldelia.skmvp.network.simpleNet.SkLife;
import com.eldelia.skmvp.network.simpleNet.SkObservable;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * @packgename: com.eldelia.shoujiyuejuan.inspection.mine
 * @describe: 我的的Presenter
 */
public class MinePresenter extends BasePresenter<MineContract.V,MineContract.M> implements MineContract.P {

    /**
     * Dagger calls this constructor with the view and model bound for the screen.
     */
    @Inject
    public MinePresenter(MineContract.V mView, MineContract.M mModel) {
        super(mView, mModel);
    }


    @Override
    public void getUserInfo() {
        // A null map is treated as having no usable session: the user is sent back to login
        // instead of making a request.
        StringMap mineMap = mModel.getMineMap();
        if (mineMap == null) {
            // The same four stored values are wiped in requestLogout and getUserName, so keep the
            // three sequences in step when adding a stored key.
            SPUtils.saveString(mView.getContext(), "user_name", "");
            SPUtils.saveString(mView.getContext(), "user_password", "");
            SPUtils.saveBoolean(mView.getContext(), "is_auto_login", false);
            SPUtils.saveObject(mView.getContext(), "userInfo", null);
            Intent intent2 = new Intent(mView.getContext(), LoginActivity.class);
            // With CLEAR_TOP, if LoginActivity is already in the task, the activities above it are
            // finished and it is brought to the front.
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mView.getContext().startActivity(intent2);
        } else {
            // The cast throws ClassCastException unless the view is a LifecycleOwner; the
            // subscription goes through SkLife with that owner and is handed getDisposable() from
            // BasePresenter.
            RetrofitManager.create(MineContract.Net.class)
                    .requestMineInfo(mineMap)
                    .as(SkLife.<MineInfo>asSimple((LifecycleOwner)mView))
                    .subscribe(getDisposable(), new SkObservable<MineInfo>() {
                        @Override
                        public void start(Disposable d) {
                            // The loading indicator is shown when the subscription starts and
                            // hidden again in finish.
                            mView.showLoading();
                        }

                        @Override
                        public void onSuccess(MineInfo minInfo) {
                            // When isOk is false, the server's own message is shown as a toast and
                            // the view is left unchanged.
                            if (minInfo.isOk()) {
                                List<MineInfo.ContentBean> contentBeans = minInfo.getContent();
                                if (contentBeans != null && !contentBeans.isEmpty()) {
                                    // Only the first entry is displayed and any others are
                                    // ignored; a null or empty list leads to the "not found"
                                    // message.
                                    MineInfo.ContentBean result = contentBeans.get(0);

                                    // Only the class and subject names go through the model's
                                    // parseMineStr; school, role and grade are shown as received.
                                    String majorTeachClassName = mModel.parseMineStr(result.getMajorTeachClassN());
                                    String majorTeachSubName = mModel.parseMineStr(result.getMajorTeachSubN());

                                    mView.showUserInfo(result.getMajorTeachSchool(), result.getMajorTeachRole(), result.getMajorTeachGradeN(), majorTeachClassName, majorTeachSubName);
                                } else {
                                    mView.showMsg("未查询到用户信息");
                                }
                            } else {
                                mView.toastInfo(minInfo.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Failures print their stack trace and show one fixed network-error
                            // toast, whatever the cause.
                            mView.toastError("网络异常，请稍后重试！");
                        }

                        @Override
                        public void finish() {
                            mView.cancelLoading();
                        }
                    });
        }
    }

    @Override
    public void requestLogout() {
        SPUtils.saveString(mView.getContext(), "user_name", "");
        SPUtils.saveString(mView.getContext(), "user_password", "");
        SPUtils.saveBoolean(mView.getContext(), "is_auto_login", false);
        SPUtils.saveObject(mView.getContext(), "userInfo", null);
        Intent intent2 = new Intent(mView.getContext(), LoginActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mView.getContext().startActivity(intent2);

        // After starting LoginActivity, getApp().exit() is called only when the Context is the
        // skmvp BaseActivity; otherwise the login screen is simply opened.
        if(mView.getContext() instanceof  BaseActivity){
            ((BaseActivity)(mView.getContext())).getApp().exit();
        }
    }

    @Override
    public String getUserName() {
        // A null name triggers the same reset and navigation, and the method then returns null, so
        // callers must handle null.
        String userName = mModel.getUserName();
        if (userName == null){
            SPUtils.saveString(mView.getContext(), "user_name", "");
            SPUtils.saveString(mView.getContext(), "user_password", "");
            SPUtils.saveBoolean(mView.getContext(), "is_auto_login", false);
            SPUtils.saveObject(mView.getContext(), "userInfo", null);
            Intent intent2 = new Intent(mView.getContext(), LoginActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mView.getContext().startActivity(intent2);
            return null;
        }else {
            return mModel.getUserName();
        }
    }
}
