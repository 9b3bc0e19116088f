/*
 * Validates password-change input through the model and, if it passes, submits it. The request map
 * takes userCode and token from User.getUserInfo() plus the typed old and new passwords, and it is
 * posted through the Net endpoint bound to the view's lifecycle. A success value of "1" shows a
 * success notice and closes the screen; any other reply shows the server's content text.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.changepwd;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.data.bean.user.ChangePwdInfo;
import com.eldelia.skmvp.mvp.presenter.BasePresenter;
import com.eldelia.skmvp.network.RetrofitManager;
import com.eldelia.skmvp.network.simpleNet.SkLife;
import com.eldelia.skmvp.network.simpleNet.SkObservable;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * @packgename: com.eldelia.shoujiyuejuan.inspection.mine.changepwd
 * @describe: 修改密码的Presenter实现类
 */
public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.V, ChangePwdContract.M> implements ChangePwdContract.P {

    @Inject
    public ChangePwdPresenter(ChangePwdContract.V mView, ChangePwdContract.M mModel) {
        super(mView, mModel);
    }

    @Override
    public void toCheckInput(String oldPwd, String newPwd, String confirmPwd) {
        // The view is cast to Context, so it must be an Android Context such as the activity; this
        // model ignores the value.
        String result = mModel.checkInput((Context) mView,oldPwd, newPwd, confirmPwd);
        if (result == null) {
            StringMap map = new StringMap();
            // The key names are the form field names sent with the POST; User.getUserInfo() must
            // be non-null here.
            map.put("userCode", User.getUserInfo().getUserCode());
            map.put("oldPass",oldPwd);
            map.put("newPass",newPwd);
            map.put("token",User.getUserInfo().getToken());
            requestChangePwd(map);
        } else {
            // Failed validation only shows the message; no request is made.
            mView.showResult(result);
        }
    }

    @Override
    public void requestChangePwd(StringMap map) {
        // The cast requires the view to be a LifecycleOwner; the call runs through SkLife and is
        // handed getDisposable() from BasePresenter.
        RetrofitManager.create(ChangePwdContract.Net.class)
                .changePwd(map)
                .as(SkLife.<ChangePwdInfo>asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<ChangePwdInfo>() {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ChangePwdInfo changePwdInfo) {
                        // Success is the string "1"; writing "1".equals avoids a
                        // NullPointerException, so a null success value counts as failure.
                        if ("1".equals(changePwdInfo.getSuccess())){
                            mView.showResult("修改密码成功");
                            mView.finishActivity();
                        }else {
                            // On any other success value, the server's content text becomes the
                            // message.
                            mView.showResult(changePwdInfo.getContent());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network or parsing failures show one fixed message and leave the screen
                        // open for another try.
                        mView.showResult("修改密码失败，请稍后重试");
                    }

                    @Override
                    public void finish() {

                    }
                });

    }
}
