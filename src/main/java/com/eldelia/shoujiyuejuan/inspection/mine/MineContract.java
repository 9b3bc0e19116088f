/*
 * Splits the profile screen into three parts: a view that only displays user details and messages,
 * a model that builds request fields from the stored login and formats list strings, and a
 * presenter that the view calls to load data, log out and read the user name.
 */
package com.eldelia.shoujiyuejuan.inspection.mine;

import com.eldelia.shoujiyuejuan.data.bean.user.MineInfo;
import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.mvp.presenter.IPresenter;
import com.eldelia.skmvp.mvp.view.IView;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 我的的Contract
 */
public interface MineContract {
    interface V extends IView {
        void showUserInfo(String school, String role, String grade, String className, String subName);

        void showMsg(String msg);
    }

    interface M extends IModel {
        //没有可用的登录信息时返回null
        StringMap getMineMap();

        String parseMineStr(String str);

        String getUserName();
    }

    interface P extends IPresenter {
        void getUserInfo();

        void requestLogout();

        String getUserName();
    }

    /**
     * Retrofit endpoint: the map's entries are sent as form-encoded fields of a POST, and the
     * reply is parsed into MineInfo.
     */
    interface Net {
        @FormUrlEncoded
        @POST("PhoneReport/GetUserItemList")//获取用户信息
        Observable<MineInfo> requestMineInfo(@FieldMap StringMap map);
    }
}
