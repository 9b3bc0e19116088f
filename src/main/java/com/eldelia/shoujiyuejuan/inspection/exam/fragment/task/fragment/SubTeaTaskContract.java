/*
 * Defines the MVP contract for a subject's marking-teacher task page. The model builds form
 * parameters, the view shows task-type radio buttons and opens follow-up screens, and the
 * presenter loads task types and reacts to the chosen type. Net declares the Retrofit endpoints.
 * Each endpoint is a form-encoded POST whose fields come from a StringMap built by the model, and
 * whose reply arrives as an RxJava Observable.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment;

import android.os.Bundle;

import com.eldelia.shoujiyuejuan.base.refresh.IRefreshPresenter;
import com.eldelia.shoujiyuejuan.base.refresh.IRefreshView;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.bean.SubListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaTypeListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.TeacherRoleBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.YiChangTeaBean;
import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SubTeaTaskContract {

    interface M extends IModel {

        /**
         * In SubTeaTaskModel this returns null instead of a map when no user info is stored.
         */
        StringMap getMarkingTeaListParams(String taskType, String teaflag, String subId, String guId, String dbServer, String dbName, TeacherRoleBean.ContentBean roleBean);

        StringMap getMarkingTeaTypeListParams(String subId, String guId, String dbServer, String dbName, TeacherRoleBean.ContentBean roleBean);

    }

    interface V extends IRefreshView {

        /**
         * There is one flag per task-type button, in the order the fragment scans them to pick the
         * first button to select.
         */
        void setRadioGroupShow(boolean yueJuan, boolean zhiLiangJianKong, boolean zhongCai, boolean fuCha, boolean sanPing, boolean yiChangChuLi);

        void startUseIntentWithResult(Class<?> cls, Bundle bundle);
    }

    interface P extends IRefreshPresenter {

        /**
         * The fragment passes the three beans it reads back from its arguments, as the last step
         * of firstLoadData.
         */
        void getMarkingType(SubListBean.ContentBean subBean, HomeQueryBean2.ContentBean.DataBean data, TeacherRoleBean.ContentBean roleBean);

        /**
         * The fragment passes the tag string of the checked radio button and calls refreshList
         * straight after.
         */
        void markingTeaTypeChange(String type);

        /**
         * The fragment calls this when a screen started through startUseIntentWithResult returns
         * result code 100.
         */
        void toYueJuanZhong();

    }

    interface Net {

        @FormUrlEncoded
        @POST("PhoneItem/MarkingTeaTypeList")
        Observable<MarkingTeaTypeListBean> MarkingTeaTypeList(@FieldMap StringMap map);

        @FormUrlEncoded
        @POST("PhoneItem/MarkingTeaList")
        Observable<MarkingTeaListBean> MarkingTeaList(@FieldMap StringMap map);

        /**
         * This posts to the same path as MarkingTeaList but parses the reply into YiChangTeaBean,
         * so the caller chooses the method by the response shape it expects.
         */
        @FormUrlEncoded
        @POST("PhoneItem/MarkingTeaList")
        Observable<YiChangTeaBean> MarkingTeaListYiChang(@FieldMap StringMap map);

    }
}
