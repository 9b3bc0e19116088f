/*
 * Declares the password-change pieces: the Retrofit endpoint, view callbacks, model validation and
 * presenter actions. Data flows from the view into P.toCheckInput, through M.checkInput, then
 * P.requestChangePwd calls Net.changePwd, and the outcome returns through V.showResult and
 * V.finishActivity.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.changepwd;

import android.content.Context;

import com.eldelia.shoujiyuejuan.data.bean.user.ChangePwdInfo;
import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.mvp.presenter.IPresenter;
import com.eldelia.skmvp.mvp.view.IView;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @packgename: com.eldelia.shoujiyuejuan.inspection.mine.changepwd
 * @describe: 所有的关于ChangePwd的Mvp规范都写在这里
 */
public interface ChangePwdContract {
    //修改密码网络
    interface Net {
        /**
         * Form-encoded POST: each map entry is sent as one form field.
         */
        @FormUrlEncoded
        @POST("PhoneReport/PostUserPass")//修改密码
        Observable<ChangePwdInfo> changePwd(@FieldMap StringMap map);
    }

    //View层规范
    interface V extends IView {
        /**
         * Receives every user-visible outcome, from validation errors to server replies.
         */
        void showResult(String string);

        void showMsg(String msg);

        /**
         * Closes the screen; the presenter calls it only after a successful change.
         */
        void finishActivity();
    }

    //Model层规范
    interface M extends IModel  {

        /**校验输入框中的文本，通过返回null，否则返回错误信息
         */
        String checkInput(Context mContext,String oldPwd,String newPwd,String confirmPwd);
    }

    //Presenter层规范
    interface P extends IPresenter {
        /**校验输入框中的内容
         */
        void toCheckInput(String oldPwd,String newPwd,String confirmPwd);
        //修改密码
        void requestChangePwd(StringMap map);
    }
}
