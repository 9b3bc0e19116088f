/*
 * Declares the home screen's MVP contract together with its Retrofit service. The presenter
 * fetches banners, the exam total and the paged item list, the model keeps tab and paging state
 * and the request fields, and the view renders the results. Net's two calls return RxJava
 * Observables.
 */
package com.eldelia.shoujiyuejuan.inspection.home;

import android.content.Context;
import android.graphics.Bitmap;

import com.eldelia.shoujiyuejuan.data.bean.HomeBanner;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.mvp.presenter.IPresenter;
import com.eldelia.skmvp.mvp.view.IView;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeContract {


    interface P extends IPresenter {
        void getBanner();

        void getTotalExam();

        void getCompleteList();

        void setRefreshData();

        void setLoadMoreData();

        void setSelectTab(int position);
    }

    interface M extends IModel{
        void setTab(int position);

        void refreshData();

        void loadMoreData();

        StringMap getMap();

        List<Bitmap> getImgList(Context context, List<HomeBanner.Content> banners);
    }

    interface V extends IView {
        void showBanner(List<Bitmap> imgList);

        void showBanner2(List<HomeBanner.Content> contents);

        void showWelcome();

        void showTotalExam(String text);

        void showIscompleteList(List<HomeQueryBean2.ContentBean.DataBean> dataBeanList);
    }

    interface Net {
        /**
         * Each StringMap entry is sent as a form-encoded field of the POST body.
         */
        @FormUrlEncoded
        @POST("PhoneItem/QueryItemList")
        Observable<HomeQueryBean2> requestItemList(@FieldMap StringMap map);

        /**
         * Unlike requestItemList, this call has no FormUrlEncoded marker and no parameters, so it
         * posts with no fields.
         */
        @POST("PhoneItem/GetPicList")
        Observable<HomeBanner> requestBanner();
    }
}
