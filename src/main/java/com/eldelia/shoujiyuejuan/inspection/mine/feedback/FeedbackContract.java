/*
 * Groups the feedback screen's roles. The model builds form fields from the text, and the
 * presenter sends them along with the report flag. The view shows outcomes and can close. Net
 * describes the form-encoded POST to PhoneReport/PostUserSugg, which returns a SimpleBean.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.feedback;

import com.eldelia.shoujiyuejuan.data.bean.SimpleBean;
import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.mvp.presenter.IPresenter;
import com.eldelia.skmvp.mvp.view.IView;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedbackContract {
    interface M extends IModel{
        StringMap getData(String content);
    }

    interface P extends IPresenter{
        void requestFeedback(String content,boolean isReport);
    }

    interface V extends IView{
        void showResult(String msg);
        void showMsg(String msg);
        void finish();
    }

    interface Net{
        @FormUrlEncoded
        @POST("PhoneReport/PostUserSugg")
        Observable<SimpleBean> feedback(@FieldMap StringMap stringMap);
    }
}
