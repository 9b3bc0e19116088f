/*
 * Splits one marking screen into four nested interfaces. Net describes the HTTP endpoints, and
 * each endpoint returns an RxJava Observable of a response bean. M builds the request arguments as
 * a StringMap or as a Map of RequestBody parts, which are the same types the Net methods take. Its
 * update, reset and set methods return nothing, so their effect can only show up in maps that M
 * returns later. V is what the screen offers for display and lookups, and P is what the screen
 * calls to start loads, submissions and mode changes.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldelia.shoujiyuejuan.data.bean.PicInfoBean;
import com.eldelia.shoujiyuejuan.data.bean.SimpleBean;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.BaseYueJuanBean;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.Detailed;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.HistoryListBean;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.Paper;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.PaperImg;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.SubmitScoreResult;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.TeacherTask;
import com.eldelia.shoujiyuejuan.utils.DoodleViewWrapper;
import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.mvp.presenter.IPresenter;
import com.eldelia.skmvp.mvp.view.IView;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface YueJuanContract {
    /**
     * Paths are relative and resolve against the base URL of the Retrofit instance. Each
     * FormUrlEncoded method sends its map as url-encoded fields in the POST body.
     */
    interface Net {
        //阅卷-得到教师任务
        @FormUrlEncoded
        @POST("PhoneBasic/TeachRoleTerm")
        Observable<TeacherTask> requestTeacherTask(@FieldMap StringMap paramMap);

        /**
         * Takes a map of the kind M builds with getDetailedParamMap, sent as form fields.
         */
        @FormUrlEncoded
        @POST("PhoneBasic/TeaDetailedList")
        Observable<Detailed> requestDetailedList(@FieldMap StringMap paramMap);

        /**
         * Takes a map of the kind M builds with getPaperParamMap, sent as form fields.
         */
        @FormUrlEncoded
        @POST("PhoneBasic/GetTestPaper")
        Observable<Paper> requestPaper(@FieldMap StringMap map);

        /**
         * This is the only GET, so the map entries become URL query parameters instead of a form
         * body.
         */
        @GET("PhoneBasic/GetImageFlueAll")
        Observable<PaperImg> requestImageFlueAll(@QueryMap StringMap paramsMap);

        /**
         * This is a multipart POST, so every part, including plain text values, must already be a
         * RequestBody keyed by part name.
         */
        @Multipart
        @POST("PhoneBasic/PutRating")
        Observable<SubmitScoreResult> requestSubmitRating(@PartMap Map<String, RequestBody> params);

        /**
         * Posts to the same path as the overload above. Plain string fields come from the
         * StringMap, and body parts come from the second map; Retrofit writes both PartMaps into
         * one multipart request.
         */
        @Multipart
        @POST("PhoneBasic/PutRating")
        Observable<SubmitScoreResult> requestSubmitRating(@PartMap StringMap paramsMap, @PartMap Map<String, RequestBody> paramsList);

        @FormUrlEncoded
        @POST("PhoneBasic/SafeExit")
        Observable<UserInfo> requestSafeExit(@FieldMap StringMap map);

        /**
         * Takes a map of the kind M builds with getHistoryParamMap(page), so one call fetches one
         * page.
         */
        @FormUrlEncoded
        @POST("PhoneItem/ReviewList")
        Observable<HistoryListBean> requestHistoryList(@FieldMap StringMap map);

        @FormUrlEncoded
        @POST("PhoneBasic/PutErrorPaper")
        Observable<SimpleBean> requestSubmitErrorPaper(@FieldMap StringMap paramMap);
    }

    /**
     * Besides building maps, implementations hold values that the void methods below change
     * between requests.
     */
    interface M extends IModel {
        //试卷参数
        StringMap getPaperParamMap(String taskId);

        //试卷图片参数
        StringMap getPaperImgParamMap(String paperId);

        //历史记录参数
        StringMap getHistoryParamMap(int page);

        //提交上传分数+图片参数
        StringMap getRatingParamMap(String score, String paperId, boolean isGroup);

        /**
         * Returns the parts already in RequestBody form, matching the single-map
         * requestSubmitRating overload, with the image URLs as an extra input.
         */
        Map<String, RequestBody> getRatingParamMap(String score, String paperId, boolean isGroup, List<String> imgUrls);

        //阅卷-得到教师任务参数
        StringMap getTeacherTaskParamMap();

        //阅卷-得到任务详细参数
        StringMap getDetailedParamMap();

        //安全退出参数
        StringMap getSafeExitParamMap(boolean isOnline);

        //获取答卷的输入参数
        String[] getFilterParams();

        //得到选中过滤的参数
        StringMap getResidueParams();

        //检查teapos
        boolean checkTeapos();

        //获取答卷图片列表
        List<String> getImgUrlList();

        //获取提交问题卷的参数
        StringMap getErrorPaperParamMap();

        //根据返回的Paper更新阅卷试卷上传的输入参数
        void updateSubmitParams(BaseYueJuanBean bean);

        /**
         * Same update as above, but fed from one entry of the history list instead of a
         * BaseYueJuanBean.
         */
        void updateSubmitParams(HistoryListBean.ContentBean.DataBean bean);

        //根据Detailed更新参数
        void updateDetailParams(Detailed.ContentBean bean);

        //自选过滤的参数合并至得到试卷的参数
        void updateFilterParams(String mathfloatscode, String teapos, String subject_name, String task_name);

        //清除选中的过滤参数
        void resetFilter();

        //设置intent给予的参数
        void setIntentData(Bundle bundle);
    }

    /**
     * Implemented by the screen. getDetailView and getDetailViewGroup find views by a string tag
     * or node id, and getHistoryList hands back the list the screen holds.
     */
    interface V extends IView {
        void showTask(int containsNumber, String task_name);

        void showDialog();

        TextView getDetailView(String tag);

        TextView getCurrentDetailView();

        ViewGroup getDetailViewGroup(String nodeId);

        void showTestImg(Bitmap bitmap);

        void resetDetailTag();

        void updateStrip(List<String> urls, List<String> cuts);

        void removeDoodleItem();

        void refreshView(int index);

        void resetPage(int index);

        void showDetailView(String[] details);

        int getPositionFromTag();

        void updateDetailScore(String score);

        /**
         * Takes both a detail index and a current item, so a move can carry the position of both.
         */
        void moveToNextDetail(int index, int currentItem);

        void showHistoryList(List<HistoryListBean.ContentBean.DataBean> dataList);

        void showPaper(Paper.ContentBean result);

        void updateDetailScores(String[] scores);

        void showPaperImg(List<String> src);

        List<HistoryListBean.ContentBean.DataBean> getHistoryList();

        void changeMode(int index, boolean isLocal);

        void showStrip(List<StringMap> stripList);

        void showMsg(String msg);

        void changeSubmitMode(boolean isGroup);

        void showContiue(boolean isContinue);

        void addDoodleView(DoodleViewWrapper wrapper);
    }

    /**
     * Called from the screen. The two submitRating overloads differ only in whether image URLs are
     * passed. bindScore carries the same isGroup flag that M's getRatingParamMap and V's
     * changeSubmitMode take.
     */
    interface P extends IPresenter {
        void setIntentData(Bundle bundle);

        //阅卷-得到教师任务
        void getTeacherTask();

        //阅卷-得到任务详细
        void getDetailed();

        //安全退出
        void toSafeExit();

        void getHistoryList(int page);

        void getPaper();

        void getPaperImage();

        void resetFilter();

        void getResidue();

        void setImgWithBitmap(PicInfoBean result);

        /**
         * Takes image URLs in addition to score and paper id, the same inputs as M's
         * getRatingParamMap overload that returns RequestBody parts.
         */
        void submitRating(String score, String paperId, List<String> urls);

        void submitRating(String score, String paperId);

        Bundle getIntentParams();

        void initStripData();

        void stripClicked(int index);

        void changeMode();

        void updateScore(String score);

        void checkIsComplete();

        void contiuePaper();

        void bindScore(String score, boolean isGroup);

        void submitErrorPaper();

        void destroyEventBus();
    }

}
