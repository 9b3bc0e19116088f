/*
 * Groups the MVP roles of the quality monitor screen with the Retrofit endpoint they use. Besides
 * IView, the view V only needs refreshAdapter. The model M turns selection values into a form map,
 * and the presenter P keeps the screen state and reloads when the selection changes. Net posts
 * that map form-encoded to PhoneItem/GetTeaUserList and emits a GetTeaUserListBean.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality;

import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.bean.GetTeaUserListBean;
import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.mvp.presenter.IPresenter;
import com.eldelia.skmvp.mvp.view.IView;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface QualityMonitorContract {
    interface V extends IView{

        void refreshAdapter();
    }

    interface M extends IModel{
        /**
         * The presenter passes values in this parameter order; all of them are strings, including
         * subId, which the presenter converts with String.valueOf.
         */
        StringMap getGetTeaUserListParams(
                String teaType,
                String type,
                String teaCode,
                String teaName,
                String subName,
                String subId,
                String guid,
                String dbServer,
                String dbName
                );
    }

    interface P extends IPresenter {
        /**
         * position indexes the content list of mMarkingTeaListBean; everything is stored before
         * that position is selected, because setTagPosition reads the stored beans and strings.
         */
        void setData(int position, String subName, HomeQueryBean2.ContentBean.DataBean mParData, MarkingTeaListBean mMarkingTeaListBean, String dbServer, String dbName);

        /**
         * 设置选中位置并重新请求列表
         *
         * @param position
         */
        void setTagPosition(int position);

        int getTagPosition();

        HomeQueryBean2.ContentBean.DataBean getmParData();

        MarkingTeaListBean getmMarkingTeaListBean();
    }

    interface Net{
        @FormUrlEncoded
        @POST("PhoneItem/GetTeaUserList")
        Observable<GetTeaUserListBean> GetTeaUserList(@FieldMap StringMap stringMap);
    }
}
