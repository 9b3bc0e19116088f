/*
 * Extends the shared YueJuan contracts with one view callback, showResidue, and one Retrofit call
 * that posts form fields to PhoneReport/GetArbitrationList. M and P add nothing beyond their
 * parents.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai;

import com.eldelia.shoujiyuejuan.data.bean.SimpleBean;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.YueJuanContract;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ZhongCaiContract {
    interface V extends YueJuanContract.V{
        void showResidue();
    }
    interface M extends YueJuanContract.M{
    }
    interface P extends YueJuanContract.P{
    }

    interface Net extends YueJuanContract.Net{

        /**
         * PhoneReport/GetArbitrationList
         * 描述：仲裁剩余
         * @return SimpleBean{isOk:true代表成功}
         */
        @FormUrlEncoded
        @POST("PhoneReport/GetArbitrationList")
        Observable<SimpleBean> requestResidue(@FieldMap StringMap params);
    }
}
