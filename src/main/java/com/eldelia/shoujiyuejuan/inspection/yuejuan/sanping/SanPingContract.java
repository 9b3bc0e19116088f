/*
 * Defines the view, model, presenter and network interfaces for the san ping screen, each
 * extending its BaseYuJuanContract counterpart. The Net methods post form-encoded fields taken
 * from a StringMap to fixed server paths, and return RxJava Observables of the parsed response.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping;

import com.eldelia.shoujiyuejuan.data.bean.yuejuan.SubmitScoreResult;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.TeacherTask;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.BaseYuJuanContract;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SanPingContract {
    interface V extends BaseYuJuanContract.V {
        void showResidue();
    }

    interface M extends BaseYuJuanContract.M {
        /**
         * Builds the form fields for a score submission; isHui decides the value of the huipFlag
         * field.
         */
        StringMap getSanPingParamMap(String scores, String detailScore, boolean isHui);

    }

    interface P extends BaseYuJuanContract.P {
        void submitSanPing(String scores, String detailScore);
    }

    interface Net extends BaseYuJuanContract.Net {
        /**
         * 三评
         */
        @FormUrlEncoded
        @POST("PhoneBasic/PutSanRating")
        Observable<SubmitScoreResult> requestSubmitSanPin(@FieldMap StringMap params);

        /**
         * 请求老师任务
         */
        @Override
        @FormUrlEncoded
        @POST("PhoneReport/GetTreeList")
        Observable<TeacherTask> requestTeacherTask(@FieldMap StringMap params);
    }
}
