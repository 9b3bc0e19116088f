/*
 * Groups the model, view and presenter roles of the report-list screen, plus the Retrofit
 * interface for its one request.
 */
package com.eldelia.shoujiyuejuan.inspection.condition;

import com.eldelia.shoujiyuejuan.base.refresh.IRefreshPresenter;
import com.eldelia.shoujiyuejuan.base.refresh.IRefreshView;
import com.eldelia.shoujiyuejuan.data.bean.ConditionReport;
import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ConditionContract {
    interface M extends IModel{
        StringMap getMap();

        /**
         * Builds the query string used to open one list item.
         */
        String getUrl(ConditionReport.ContentBean bean);

        String getTitle();
    }
    interface V extends IRefreshView{
    }
    interface P extends IRefreshPresenter {
        void getReportList();

        String getTitle();
    }
    /**
     * Posts the map form-encoded to a path relative to the Retrofit base URL and emits the parsed
     * ConditionReport.
     */
    interface Net {

        @FormUrlEncoded
        @POST("PhoneItem/GetReportItemList")
        Observable<ConditionReport> requestReportList(@FieldMap StringMap map);
    }
}
