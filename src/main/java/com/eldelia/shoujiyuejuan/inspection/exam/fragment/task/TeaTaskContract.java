/*
 * Defines the MVP pieces for the teacher-task screen. The model builds the form parameter maps,
 * the presenter starts loading from the selected item, and the view is told when subjects are
 * ready. Net declares the two form-encoded POST endpoints, which are called in order: role first,
 * then subjects.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task;

import com.eldelia.shoujiyuejuan.base.tabViewPager2.ITabViewPager2Presenter;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.bean.SubListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.TeacherRoleBean;
import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.mvp.view.IView;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Description 教师任务
 */
public interface TeaTaskContract {
    interface M extends IModel {

        StringMap getTeacherInfoParams(HomeQueryBean2.ContentBean.DataBean parData);

        /**
         * tInfo supplies the teacher role and role id; the other three arguments come from the
         * selected item.
         */
        StringMap getSubListParams(String guId, String dbServer, String dbName, TeacherRoleBean.ContentBean tInfo);
    }

    interface P extends ITabViewPager2Presenter {
        void getTeacherInfo(HomeQueryBean2.ContentBean.DataBean parData);
    }

    interface V extends IView {
        /**
         * Callback the presenter makes once the subject list has been stored.
         */
        void getSubjectOver();
    }

    interface Net {
        /**
         * 获取教师角色N
         */
        @FormUrlEncoded
        @POST("PhoneBasic/GetTeacherRoleN")
        Observable<TeacherRoleBean> getTeacherRoleN(@FieldMap StringMap params);

        /**
         * 获取所有科目
         */
        @FormUrlEncoded
        @POST("PhoneBasic/SubList")
        Observable<SubListBean> SubList(@FieldMap StringMap params);
    }
}
