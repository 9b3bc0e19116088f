/*
 * Drives a paper-marking screen: it loads a question's sub-score layout, fetches the next paper
 * and its images, collects per-box scores, and submits them with annotated image crops.
 * getDetailed must finish before getPaper and getPaperImage, because it sets teacherGroup, picName
 * and detailCount, which those requests and the score checks read. Scores go from bindScore into
 * the view's current detail box; checkIsComplete checks every box, fills scores and detailScore,
 * then saves the doodle, whose onSaved callback writes PNG crops and calls submitRating.
 * doSubmitResult reads the returned id to load another paper or end the task. Marking settings
 * make a round trip: getIntentParams packs them into a Bundle and the EventBus handler Event reads
 * the same keys back.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.common.utils.BitmapUtils;
import com.eldelia.basemodellibrary.utils.FileUtils;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.data.bean.PicInfoBean;
import com.eldelia.shoujiyuejuan.data.bean.SimpleBean;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.Detailed;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.HistoryListBean;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.Paper;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.PaperImg;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.SubmitScoreResult;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.TeacherTask;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaListBean;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleParams;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodlePen;
import com.eldelia.shoujiyuejuan.utils.DoodleViewWrapper;
import com.eldelia.shoujiyuejuan.utils.doodle.IDoodleListener;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodle;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleItem;
import com.eldelia.shoujiyuejuan.view.DoodleToolsView;
import com.eldelia.shoujiyuejuan.view.HistoryView;
import com.eldelia.shoujiyuejuan.view.PopCreator;
import com.eldelia.skmvp.mvp.presenter.BasePresenter;
import com.eldelia.skmvp.network.RetrofitManager;
import com.eldelia.skmvp.network.simpleNet.SkLife;
import com.eldelia.skmvp.network.simpleNet.SkObservable;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YueJuanPresenter<V extends YueJuanContract.V, M extends YueJuanContract.M> extends BasePresenter<V, M> implements YueJuanContract.P, HistoryView.OnHistoryClickListener, PopCreator.OnFilterListener, DoodleToolsView.OnToolClickListener {

    /**
     * Both set from the first entry of the detail response; teacherGroup keys the paper request
     * and picName keys the image request.
     */
    protected String teacherGroup;
    protected String picName;
    /**
     * Number of sub-score boxes, one per ';'-separated entry of teaDetail; box tags run from
     * "detail_0" to "detail_" + (detailCount - 1).
     */
    private int detailCount;

    /**
     * Index of the history row last opened, stored by onHistoryItemClicked.
     */
    protected int historyPosition;

    /**
     * True while re-marking a history paper; it is passed to the model when building rating
     * parameters and selects the history branch in doSubmitResult and setImgWithBitmap.
     */
    protected boolean mIsInHistory;

    protected float scoreFull; // 总分数

    protected float scoreOffset; // 得分点偏移量

    /**
     * Strip settings lists; Event replaces both with whatever the settings Bundle carries under
     * the same keys.
     */
    ArrayList<String> stripList = new ArrayList<>();

    ArrayList<String> stripNoList = new ArrayList<>();

    protected boolean isAutoSubmit; // 自动提交

    /**
     * Only changeMode (board/strip toggle) and Event (click mode) write this; MODE_NOTHING is sent
     * to the view but never stored here.
     */
    protected int scoreMode = MODE_BOARD; // 打分方式

    protected boolean isHorizontal; // 排版方向

    protected boolean isClickScore; // 点击打分

    protected boolean isLeiJia; // 是否累计分数

    protected float clickModeScore; // 点击打分方式的打分点

    protected int clickModePosition; // 点击打分方式时记录的位置的

    protected int scoreOffsetPosition; // 分数间隔方式的位置

    /**
     * Mode codes passed to mView.changeMode; board and strip alternate in changeMode, click mode
     * comes only from the settings event.
     */
    public static final int MODE_BOARD = 1; // 普通模式

    public static final int MODE_STRIP = 2; // 横条模式

    public static final int MODE_CLICK = 3; // 点击打分

    public static final int MODE_NOTHING = 4; // 不可打分

    protected final int STATE_PROCEED = 0;

    protected final int STATE_COMPLETE = 1;

    /**
     * Papers marked so far; it starts from the server's read amount and goes up by one after each
     * successful normal submit.
     */
    protected int completedCount; // 完成总数

    /**
     * When true, the first bindScore call in history mode empties the box before applying input,
     * so new input replaces the stored score instead of extending it.
     */
    protected boolean isFirstHistory; // 回评时是否为首次打分

    /**
     * Pages of history rows; the first successful response supplies the list and later pages are
     * appended to it.
     */
    protected List<HistoryListBean.ContentBean.DataBean> historyList;

    HomeQueryBean2.ContentBean.DataBean mParData;

    MarkingTeaListBean.ContentBean mMarkingTeaBean;

    protected List<String> paperImgList;

    /**
     * Strip buttons built by initStripData, each a map with "fen_bt" (label and score) and
     * "checked".
     */
    private List<StringMap> dataList = new ArrayList<>();

    /**
     * Running total and comma-joined sub-scores, rebuilt by checkIsComplete and read by onSaved
     * when it submits.
     */
    private float scores; //分数

    private String detailScore = ""; //分小项分数

    protected boolean isCompleted;

    private boolean isContiue;

    private boolean isClickCancel;

    /**
     * Step between strip buttons; it must be positive or the initStripData loop never ends.
     */
    protected float offsetScore = 1; // 局部偏移量， 默认为1


    /**
     * Total papers in the task; doSubmitResult compares completedCount to it to detect the end of
     * the task.
     */
    protected int mTaskCount;

    private boolean isRemoveHistory;

    private String[] picList;

    /**
     * Image URLs of doodles already stored on the server; they are drawn over the paper and merged
     * into each saved crop, and cleared after a successful submit or a clear-all.
     */
    private List<String> mNetWorkDoodleS;

    /**
     * mDoodle and mDoodleView always refer to the same wrapper, because both are assigned together
     * in setImgWithBitmap.
     */
    private IDoodle mDoodle;

    protected String currentTag;

    private DoodleViewWrapper mDoodleView;

    /**
     * Paper bitmap plus region info from the last setImgWithBitmap call; onSaved crops by its info
     * list and the eraser re-renders from it.
     */
    private PicInfoBean picInfoBean;

    private CopyOnWriteArrayList<String> tuPianList;

    /**
     * Doodle items put aside when entering history, so that continuing marking can add them back
     * to the canvas.
     */
    private List<IDoodleItem> currentDoodleItemList;

    /**
     * Registers on the default EventBus only if not yet registered, so a second presenter on the
     * same object does not throw; destroyEventBus must be called to unregister.
     */
    @Inject
    public YueJuanPresenter(V v, M m) {
        super(v, m);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void destroyEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Must run before getIntentParams, initStripData or any network call, since those read
     * mMarkingTeaBean and the model's request data.
     */
    @Override
    public void setIntentData(Bundle bundle) {
        mModel.setIntentData(bundle);
        mMarkingTeaBean = bundle.getParcelable("MarkingTeaBean");
        mParData = bundle.getParcelable("HomeQueryBean2");
    }

    /**
     * Packs the current marking settings under the keys that Event reads back; scoreFull is parsed
     * from the teacher's score string, so a non-numeric value throws NumberFormatException.
     */
    @Override
    public Bundle getIntentParams() {
        Bundle bundle = new Bundle();
        float score = Float.parseFloat(mMarkingTeaBean.getTeaScore());
        Logger.e("总分：" + score);
        bundle.putFloat("scoreFull", score);
        bundle.putFloat("scoreOffset", scoreOffset);
        bundle.putStringArrayList("stripList", stripList);
        bundle.putStringArrayList("stripNoList", stripNoList);
        bundle.putBoolean("isAutoSubmit", isAutoSubmit);
        bundle.putBoolean("isClickScoreMode", scoreMode == MODE_CLICK);
        Logger.e("打分方式：" + scoreMode);
        bundle.putBoolean("isHorizontal", isHorizontal);
        bundle.putBoolean("isClickScore", isClickScore);
        // Always 0.5 here; Event falls back to 1 only when the key is absent.
        bundle.putFloat("clickScore", 0.5f);
        bundle.putBoolean("isLeiJia", isLeiJia);
        bundle.putInt("clickModePosition", clickModePosition);
        bundle.putInt("scoreOffsetPosition", scoreOffsetPosition);
        return bundle;
    }


    /**
     * Toggles between board and strip only; from click mode (3) it goes to board, because any mode
     * other than board takes the else branch.
     */
    @Override
    public void changeMode() {
        if (MODE_BOARD == scoreMode) {
            mView.changeMode(MODE_STRIP, isAutoSubmit);
            scoreMode = MODE_STRIP;
        } else {
            mView.changeMode(MODE_BOARD, isAutoSubmit);
            scoreMode = MODE_BOARD;
        }
    }

    @Override
    public void onRequestHistoryList(int page) {
        getHistoryList(page);
    }

    @Override
    public void onFiltClicked() {

    }

    @Override
    public void resetFilter() {
        mModel.resetFilter();
    }

    /**
     * Leaves history mode and sets isContiue, so the next setImgWithBitmap puts back the doodle
     * items saved by toHistory; then it refreshes task counts and fetches a new paper.
     */
    @Override
    public void contiuePaper() {
        mIsInHistory = false;
        isContiue = true;
        getTeacherTask();
        getPaper();

    }

    /**
     * Adds one box's score to the total and appends it with a trailing comma; e.g. "3" then "2.5"
     * gives scores 5.5 and "3,2.5,", whose last comma is trimmed before saving.
     */
    @Override
    public void updateScore(String detailScore) {
        scores += Float.parseFloat(detailScore);
        this.detailScore += detailScore + ",";
    }

    /**
     * Trims the trailing comma and saves the doodle, which leads to onSaved and submitRating;
     * unlike checkIsComplete it does not validate or rebuild the scores.
     */
    public void checkScore() {
        if (TextUtils.isEmpty(detailScore)) {
            mView.showMsg("分数无效！");
            return;
        } else {
            if (detailScore.endsWith(",")) {
                detailScore = detailScore.substring(0, detailScore.length() - 1);
            }
            if (mDoodle != null) {
                mDoodle.save();
            }
        }
    }

    @Override
    public void checkIsComplete() {

        // Submitting goes through the doodle save callback, so nothing can be checked or sent
        // before setImgWithBitmap has created the doodle view.
        if (mDoodleView == null) {
            return;
        }

        // Clears any earlier red highlight so only the box failing this check is marked.
        for (int i = 0; i < detailCount; i++) { // 恢复背景
            ViewGroup detailViewGroup = mView.getDetailViewGroup(TextUtils.concat("detail_", i + "").toString());
            if (detailViewGroup != null) {
                detailViewGroup.setBackground(((Context) mView).getResources().getDrawable(R.drawable.bg_rect_unselect));
            }
        }

        // Totals are rebuilt from the boxes on each attempt, so an aborted check leaves no lasting
        // partial sum.
        scores = 0;
        detailScore = "";

        for (int i = 0; i < detailCount; i++) {
            TextView detailView = mView.getDetailView(TextUtils.concat("detail_", i + "").toString());
            if (detailView != null) {
                // The hint holds the box's full mark followed by "分", e.g. "5分" becomes "5"; an
                // empty box or a score above that value highlights the box and stops the whole
                // submit.
                String scoreTotal = detailView.getHint().toString().replace("分", "");
                String score = detailView.getText().toString().trim();
                if (score.equals("")) {
                    ViewGroup detailViewGroup = mView.getDetailViewGroup(TextUtils.concat("detail_", i + "").toString());
                    if (detailViewGroup != null) {
                        detailViewGroup.setBackground(((Context) mView).getResources().getDrawable(R.drawable.bg_rect_select));
                    }
                    mView.showMsg("全部给分框打分后，才可提交分数！");
                    return;
                } else {
                    if (Float.parseFloat(score) > Float.parseFloat(scoreTotal)) {
                        ViewGroup detailViewGroup = mView.getDetailViewGroup(TextUtils.concat("detail_", i + "").toString());
                        if (detailViewGroup != null) {
                            detailViewGroup.setBackground(((Context) mView).getResources().getDrawable(R.drawable.bg_rect_select));
                        }
                        mView.showMsg("给分不能超过小题分满分");
                        return;
                    } else {
                        updateScore(score);
                    }
                }
            }
        }

        if (TextUtils.isEmpty(detailScore)) {
            mView.showMsg("分数无效！");
            return;
        } else {
            if (detailScore.endsWith(",")) {
                detailScore = detailScore.substring(0, detailScore.length() - 1);
            }
            // Saving runs the onSaved callback, which writes the image crops and sends scores and
            // detailScore to the server.
            if (mDoodle != null) {
                mDoodle.save();
            }
        }
    }

    /**
     * 初始化横向模式数据
     */
    @Override
    public void initStripData() {
        Logger.e("总分：" + mMarkingTeaBean.getTeaScore() + "   " + offsetScore);
        // Buttons run from 0 in offsetScore steps below the full score, then the full score is
        // appended; e.g. full 5 with step 1 gives 0,1,2,3,4,5, and step 0.5 gives 0,0.5,1,…,4.5,5.
        float fullScore = Float.parseFloat(mMarkingTeaBean.getTeaScore());
        for (float i = 0; i < fullScore; i += offsetScore) {
            StringMap map = new StringMap();
            // String.valueOf(1.0f) is "1.0", so removing ".0" turns whole numbers into "1" while
            // "0.5" stays as it is.
            map.put("fen_bt", String.valueOf(i).replace(".0", ""));
            map.put("checked", "0");
            dataList.add(map);
        }
        Logger.i("数据：" + dataList.toString());
        StringMap map = new StringMap();
        map.put("fen_bt", String.valueOf(fullScore).replace(".0", ""));
        map.put("checked", "0");
        // Added outside the loop because the loop stops before reaching fullScore.
        dataList.add(map);
        mView.showStrip(dataList);
    }

    /**
     * 横排模式点击事件
     *
     * @param position 位置
     */
    @Override
    public void stripClicked(int position) {
        bindScore(dataList.get(position).get("fen_bt"), false);
        int position1 = mView.getPositionFromTag();
        if (position1 < detailCount - 1) {
            mView.moveToNextDetail(detailCount, position1 + 1);
        }
    }


    @Override
    public void getDetailed() {
        StringMap params = mModel.getDetailedParamMap();
        RetrofitManager.create(YueJuanContract.Net.class)
                .requestDetailedList(params)
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<Detailed>() {
                    @Override
                    public void start(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(Detailed detailed) {
                        if (detailed.isOk()) {
                            // Only the first content entry is used; its teaDetail is split on ';'
                            // to give one view box per sub-question.
                            Detailed.ContentBean bean = detailed.getContent().get(0);
                            picName = bean.getPicName();
                            teacherGroup = bean.getTeacherGroup();
                            String[] teaDetail = bean.getTeaDetail().split(";");
                            detailCount = teaDetail.length;
                            mView.showDetailView(teaDetail);
                            // 更新请求参数
                            mModel.updateDetailParams(bean);
                        } else {
                            mView.showMsg(detailed.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showMsg("网络异常，请稍后重试！");
                    }

                    @Override
                    public void finish() {

                    }
                });
    }

    @Override
    public void getPaper() {
        StringMap paperParamMap = mModel.getPaperParamMap(teacherGroup);
        RetrofitManager.create(YueJuanContract.Net.class)
                .requestPaper(paperParamMap)
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<Paper>() {
                    @Override
                    public void start(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(Paper paper) {
                        if (paper.isOk()) {
                            Paper.ContentBean content = paper.getContent();
                            // Id "-2000" means no paper image is available, so the view is
                            // refreshed instead of loading images.
                            if ("-2000".equals(content.getId())) {
                                mView.showMsg("无图片信息");
                                mView.refreshView(1);
                            } else {
                                // The model stores the paper's submit parameters before the image
                                // request, so a later rating goes to this paper.
                                mModel.updateSubmitParams(content);
                                getPaperImage();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showMsg("网络异常，请稍后重试！");
                    }

                    @Override
                    public void finish() {

                    }
                });
    }

    @Override
    public void getPaperImage() {
        StringMap params = mModel.getPaperImgParamMap(picName);
        RetrofitManager.create(YueJuanContract.Net.class)
                .requestImageFlueAll(params)
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<PaperImg>() {
                    @Override
                    public void start(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(PaperImg paperImg) {
                        if (paperImg.isOk()) {
                            PaperImg.ContentBean content = paperImg.getContent();
                            // Picflag "0" marks an incomplete scan, so scoring is disabled and the
                            // teacher is asked to submit it as an exception; the images are still
                            // shown.
                            if ("0".equals(content.getPicflag())) {
                                mView.changeMode(MODE_NOTHING, isAutoSubmit);
                                mView.showMsg("此份试卷显示不完整，请提交异常");
                            } else if ("1".equals(content.getPicflag())) {
                            }
                            // After the first response the same list object is kept and refilled,
                            // so any holder of paperImgList sees the new images.
                            if (paperImgList == null) {
                                paperImgList = content.getPicList();
                            } else {
                                paperImgList.clear();
                                paperImgList.addAll(content.getPicList());
                            }
                            mView.showPaperImg(paperImgList);
                        } else {
                            mView.showMsg(paperImg.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showMsg("网络异常，请稍后重试！");
                    }

                    @Override
                    public void finish() {

                    }
                });
    }

    @Override
    public void getTeacherTask() {
        StringMap paperParamMap = mModel.getTeacherTaskParamMap();
        RetrofitManager.create(YueJuanContract.Net.class)
                .requestTeacherTask(paperParamMap)
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<TeacherTask>() {
                    @Override
                    public void start(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(TeacherTask teacherTask) {
                        if (teacherTask.isOk()) {
                            TeacherTask.ContentBean content = teacherTask.getContent();
                            // paperCount becomes the completion target and readAmount the starting
                            // count; non-numeric values throw NumberFormatException inside the
                            // callback.
                            mTaskCount = Integer.parseInt(content.getPaperCount());
                            completedCount = Integer.parseInt(content.getReadAmount());
                            mView.showTask(completedCount, content.getTotalAmount());
                        } else {
                            mView.showMsg(teacherTask.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showMsg("网络异常，请稍后重试！");
                    }

                    @Override
                    public void finish() {

                    }
                });
    }

    @Override
    public void submitErrorPaper() {
        StringMap params = mModel.getErrorPaperParamMap();
        RetrofitManager.create(YueJuanContract.Net.class)
                .requestSubmitErrorPaper(params)
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<SimpleBean>() {
                    @Override
                    public void start(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(SimpleBean simpleBean) {
                        if (simpleBean.isOk()) {
                            mView.showMsg("异常卷提交成功");
                        } else {
                            mView.showMsg(simpleBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showMsg("网络异常，请稍后重试！");
                    }

                    @Override
                    public void finish() {

                    }
                });
    }

    /**
     * Only builds the rating parameters through the model; nothing is sent from this overload,
     * while the overload with image paths performs the request.
     */
    @Override
    public void submitRating(String scores, String detailScore) {

        mModel.getRatingParamMap(scores, detailScore, mIsInHistory);
    }

    /**
     * Sends scores, sub-scores and the saved PNG paths as a multipart map, then hands the result
     * to doSubmitResult.
     */
    @Override
    public void submitRating(String scores, String detailScore, List<String> imgPaths) {

        Map<String, RequestBody> params = mModel.getRatingParamMap(scores, detailScore, mIsInHistory, imgPaths);

        RetrofitManager.create(YueJuanContract.Net.class)
                .requestSubmitRating(params)
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<SubmitScoreResult>() {
                    @Override
                    public void start(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(SubmitScoreResult submitScoreResult) {
                        // Local and network doodles are cleared only when the response succeeds.
                        if (submitScoreResult.isOk() && mDoodle != null) {
                            mDoodle.clear();
                        }

                        if (submitScoreResult.isOk() && mNetWorkDoodleS != null) {
                            mNetWorkDoodleS.clear();
                        }

                        doSubmitResult(submitScoreResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showMsg("网络异常，请稍后重试！");
                    }

                    @Override
                    public void finish() {

                    }
                });
    }

    /**
     * For an ok response the content id picks the next step: -3000, -5000 and -1000 each show a
     * message and fetch another paper; -2000 means no papers remain; any other id is a normal
     * success.
     */
    private void doSubmitResult(SubmitScoreResult submitScoreResult) {
        if (submitScoreResult.isOk()) {
            String id = submitScoreResult.getContent().getId();
            if ("-3000".equals(id)) {  // 试卷已被回收，调取下一份
                mView.showMsg("试卷已被自动回收!已调取下一份试卷");
                getPaper();
            } else if (id.equals("-5000")) {
                mView.showMsg("试卷已仲裁完成,不可提交分数!");
                getPaper();
            } else if (id.equals("-1000")) {
                mView.showMsg("提交分数失败重新尝试!已调取下一份试卷");
                getPaper();
            } else if (id.equals("-2000")) { // 已无可阅试卷
                // No more papers: the count still goes up for the paper just sent, and scoring is
                // disabled.
                isCompleted = true;
                completedCount += 1;
                mView.showTask(completedCount, null);
                mView.changeMode(MODE_NOTHING, isAutoSubmit);
            } else {
                if (mIsInHistory) { // 历史评卷
                    mView.showMsg("回评成功！");
                    mView.changeMode(MODE_NOTHING, isAutoSubmit);
                } else {
                    // Focus returns to the first box, and the model takes its next-paper
                    // parameters from the submit response.
                    currentTag = "detail_0";
                    SubmitScoreResult.ContentBean content = submitScoreResult.getContent();
                    mModel.updateSubmitParams(content);
                    completedCount += 1;
                    mView.showTask(completedCount, null);
                    // E.g. task 20 with 19 done: this submit makes 20 and shows the completion
                    // dialog, otherwise the next paper's images load.
                    if (completedCount == mTaskCount && mTaskCount != 0) { // 阅卷完成
                        mView.showDialog();
                    } else {
                        getPaperImage();
                    }
                }
            }
            // Runs for every ok response, so the view's box tag state is reset whatever id came
            // back.
            mView.resetDetailTag();
        } else {
            mView.showMsg(submitScoreResult.getMsg());
        }
    }


    @Override
    public void getHistoryList(final int page) {
        StringMap historyParam = mModel.getHistoryParamMap(page);
        RetrofitManager.create(YueJuanContract.Net.class)
                .requestHistoryList(historyParam)
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<HistoryListBean>() {
                    @Override
                    public void start(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(HistoryListBean historyListBean) {
                        if (historyListBean.isOk()) {
                            if (historyList == null) {
                                historyList = historyListBean.getContent().getData();
                            } else {
                                historyList.addAll(historyListBean.getContent().getData());
                            }
                            mView.showHistoryList(historyList);
                        } else {
                            mView.showMsg(historyListBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showMsg("网络异常，请稍后重试！");
                        // Rolls the view's page number back by one so the failed page is requested
                        // again; a failure on page 1 needs no rollback.
                        if (page > 1) {
                            mView.resetPage(page - 1);
                        }
                    }

                    @Override
                    public void finish() {

                    }
                });
    }

    /**
     * toSafeExit is an empty hook here, called before opening a history row only when not already
     * in history.
     */
    @Override
    public void onHistoryItemClicked(View v, int position, HistoryListBean.ContentBean.DataBean bean) {
        if (!mIsInHistory) {
            toSafeExit();
        }
        historyPosition = position;
        toHistory(position);
    }

    /**
     * Loads a history row: the model takes the row's submit parameters and the boxes get its
     * stored sub-scores split on ','.
     */
    protected void toHistory(int position) {
        HistoryListBean.ContentBean.DataBean bean = mView.getHistoryList().get(position);
        mModel.updateSubmitParams(bean);
        mView.updateDetailScores(bean.getTeaDetailScore().split(","));
        // Current doodle items are stored only if none are stored yet, so switching between
        // history rows keeps the strokes from the paper being marked.
        if (mDoodleView != null && mDoodleView.getItemCount() > 0) {
            if (currentDoodleItemList == null || currentDoodleItemList.size() == 0) {
                Logger.i("存储涂鸦：" + mDoodleView.getItemCount() + mDoodleView.getAllItem());
                currentDoodleItemList = mDoodleView.getAllItem();
            }
        }
        String imgCut = bean.getImgCut();
        List<String> imgUrlList = mModel.getImgUrlList();
        String picList = bean.getPicList();
        // Network doodles of the previous row are dropped before this row's are read.
        if (mNetWorkDoodleS != null) {
            mNetWorkDoodleS.clear();
        }
        if (TextUtils.isEmpty(imgCut)) {
            // When imgCut is empty, picList holds the stored doodle image URLs separated by '￥',
            // and these become the network doodles merged over the paper.
            String[] split = picList.split("￥");
            this.picList = split;
            if (split.length > 0) {
                List<String> asList = Arrays.asList(split);
                mNetWorkDoodleS = new ArrayList<>(asList);
            }
            if (isRemoveHistory) {
                setImgWithBitmap((BitmapUtils.newBitmapshuNoScan(tuPianList)));
                isRemoveHistory = false;
            }
        } else {
            if (isRemoveHistory) {
                setImgWithBitmap((BitmapUtils.newBitmapshuNoScan(tuPianList)));
                isRemoveHistory = false;
            }
        }
        // A non-null image list shows the continue button, which leads back to contiuePaper.
        if (imgUrlList != null) {
            mView.showContiue(true);
            mView.showPaperImg(imgUrlList);
        }
        getPaperImage();
    }

    @Override
    public void onFilterConfirm(String examId, String subjectId, String taskId, String paperState) {
        mModel.updateFilterParams(examId, subjectId, taskId, paperState);
    }

    @Override
    public void onFilterCancel() {

    }

    @Override
    public void onFilterError(String message) {

    }

    @Override
    public void toSafeExit() {

    }

    @Override
    public void getResidue() {

    }

    /**
     * Applies one key press to the focused box; board mode accumulates only when isLeiJia is set,
     * other modes follow the caller's isClickFull flag.
     */
    @Override
    public void bindScore(String score, boolean isClickFull) { //打分
        boolean isClick = false;
        if (scoreMode == MODE_BOARD) {
            isClick = isLeiJia;
        } else {
            isClick = isClickFull;
        }
        TextView currentDetailView = mView.getCurrentDetailView();

        if (mIsInHistory && isFirstHistory) {
            currentDetailView.setText("");
            isFirstHistory = false;
        }

        String scoreTotal = currentDetailView.getHint().toString().replace("分", "");   // 获取小题总分数
        String scoreText = currentDetailView.getText().toString().trim();
        // A lone "0" counts as empty so the next digit replaces it; e.g. "0" then "7" gives "7",
        // not "07".
        if (scoreText.equals("0")) {
            scoreText = "";
        }

        // The keywords "full", "del" and "zero" set the box to the full mark, empty and "0"; any
        // other value is a digit or an amount.
        if ("full".equals(score)) { // 满分
            mView.updateDetailScore(scoreTotal);

        } else if ("del".equals(score)) { // 删除
            mView.updateDetailScore("");

        } else if ("zero".equals(score)) { // 零分
            mView.updateDetailScore("0");

        } else {
            String[] splitDot = scoreText.split("\\."); //判断是否有小数
            // Input is ignored once the box already has two or more decimal digits.
            if (splitDot.length == 2) {
                if (splitDot[1].length() > 1) {
                    return;
                }
            }
            // "half" adds .5 to the current whole number: empty gives "0.5", "3" or "3.0" gives
            // "3.5", and text that already has ".5" is left as it is.
            if ("half".equals(score)) {
                if (scoreText.contains(".5")) {
                    return;
                }
                if (scoreText.length() == 0) {
                    mView.updateDetailScore("0.5");
                } else {
                    if (scoreText.endsWith(".0")) {
                        scoreText = scoreText.replace(".0", "");
                    }
                    score = scoreText + ".5";
                    // Going over the box's full mark is rejected; in click scoring the doodle mark
                    // just added for this tap is removed as well.
                    if (Float.parseFloat(score) > Float.parseFloat(scoreTotal)) {
                        if (isClickScore) { // 点击打分时撤销刚添加的涂鸦
                            mView.removeDoodleItem();
                        }
                        mView.showMsg("给分不能超过小题分满分");
                        return;
                    }
                    mView.updateDetailScore(score);
                }
            } else {
                // Accumulating sums the values, e.g. "2.5" plus "1" gives 3.5; String.valueOf
                // writes whole sums as "4.0", which a later non-accumulating key clears.
                if (isClick) { // 累加分数
                    float allScore = 0;
                    if (scoreText.length() > 0) {
                        if (scoreText.contains(".5")) {
                            allScore = Float.parseFloat(scoreText) + Float.parseFloat(score);
                        } else {
                            allScore = Float.parseFloat(scoreText) + Float.parseFloat(score);
                        }
                    } else {
                        allScore = Float.parseFloat(score);
                    }

                    score = String.valueOf(allScore);
                    if (allScore > Float.parseFloat(scoreTotal)) {
                        if (isClickScore) { // 点击打分时撤销刚添加的涂鸦
                            mView.removeDoodleItem();
                        }
                        mView.showMsg("给分不能超过小题分满分");
                        return;
                    }
                    mView.updateDetailScore(score);
                } else {
                    // Non-accumulating input adds digits as text, e.g. "1" then "2" gives "12",
                    // checked against the full mark; a "3.0" left by accumulation is cleared
                    // first.
                    if (scoreText.contains(".5")) {
                        return;
                    }
                    if (scoreText.contains(".0")) {
                        scoreText = ""; //分数重置
                    }
                    if (scoreText.length() > 0) {
                        score = scoreText + score;
                    }

                    if (Float.parseFloat(score) > Float.parseFloat(scoreTotal)) {
                        mView.showMsg("给分不能超过小题分满分");
                        return;
                    }

                    mView.updateDetailScore(score);
                }
            }
        }

        // Reached only when no check returned early; the box's current text is read back and sent
        // to the view once more.
        score = currentDetailView.getText().toString();
        mView.updateDetailScore(score);
    }

    /**
     * Builds the displayed image: the paper bitmap, with network doodles drawn by orientation from
     * the region info and merged on top when any exist.
     */
    @Override
    public void setImgWithBitmap(PicInfoBean picInfoBean) {
        Bitmap newBitmap = picInfoBean.getBitmap();

        Bitmap webDoodleBitmap = null;
        if (mNetWorkDoodleS != null && mNetWorkDoodleS.size() > 0) {
            // 混图
            if (isHorizontal) { // 横图
                webDoodleBitmap = BitmapUtils.newBitmaphengNoScanByInfo(mNetWorkDoodleS, picInfoBean.getInfoList());
            } else {
                webDoodleBitmap = BitmapUtils.newBitmapshuNoScanByInfo(mNetWorkDoodleS, picInfoBean.getInfoList());
            }
        }
        if (webDoodleBitmap != null) {
            newBitmap = BitmapUtils.mergeBitmap(picInfoBean.getBitmap(), webDoodleBitmap);
        }

        // Kept for onSaved's cropping and for the eraser, which redraws from it after clearing.
        this.picInfoBean = picInfoBean;

        if (mDoodle != null) {

            mDoodleView.setNewBitmap(newBitmap);

            // In history the merged bitmap already shows the stored strokes, so local and network
            // doodles are cleared and only new marks stay editable.
            if (mIsInHistory) {
                if (mDoodle != null) {
                    mDoodle.clear();
                }
                if (mNetWorkDoodleS != null) {
                    mNetWorkDoodleS.clear();
                }

            }

            // Runs once after contiuePaper: stored items go back on the canvas and the store is
            // emptied so they are not added twice.
            if (isContiue && !mIsInHistory) {
                if (currentDoodleItemList != null && currentDoodleItemList.size() > 0) {
                    for (int i = 0; i < currentDoodleItemList.size(); i++) {
                        mDoodleView.addItem(currentDoodleItemList.get(i));
                    }
                    currentDoodleItemList.clear();
                }
                isContiue = false;
            }

            if (mDoodleView != null) {
                mDoodleView.refresh();
            }

        } else {
            // The first call creates the wrapper and adds it to the view; later calls only swap
            // its bitmap.
            mDoodle = mDoodleView =
                    new DoodleViewWrapper((Context) mView, newBitmap, true, new IDoodleListener() {
                        @Override
                        public void onSaved(IDoodle doodle, final Bitmap dstBitmap/*涂鸦后的图*/, final Runnable runnable) {
                            String imgSavePath = mDoodleView.getDoodleParams().mSavePath;
                            boolean mSavePath = mDoodleView.getDoodleParams().mSavePathIsDir;
                            List<String> listPath = new ArrayList<>();
                            if (dstBitmap != null) {

                                List<PicInfoBean.Info> infoList = YueJuanPresenter.this.picInfoBean.getInfoList();

                                for (PicInfoBean.Info info : infoList) {
                                    Bitmap oneBitmap = BitmapUtils.subBitmap(info, dstBitmap);

                                    // 合并网络涂鸦
                                    if (mNetWorkDoodleS != null && mNetWorkDoodleS.size() > 0) {
                                        Bitmap webBitmap = BitmapUtils.getBitmapWithInfo(mNetWorkDoodleS, info);
                                        if (webBitmap != null) {
                                            oneBitmap = BitmapUtils.mergeBitmap(webBitmap, oneBitmap);
                                        }
                                    }

                                    if (mSavePath) {
                                        File f = new File(imgSavePath);
                                        f.mkdirs();
                                    }
                                    try {
                                        // File names use the current time plus the number of paths
                                        // so far; a failed write is logged and left out of the
                                        // list, so fewer paths than regions can be sent.
                                        File mIntoTouHua = BitmapUtils.savePic(oneBitmap, imgSavePath + "/" + System.currentTimeMillis() + "_" + listPath.size() + ".png");
                                        listPath.add(mIntoTouHua.getAbsolutePath());
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (mNetWorkDoodleS != null && mNetWorkDoodleS.size() > 0) {
                                List<PicInfoBean.Info> infoList = YueJuanPresenter.this.picInfoBean.getInfoList();
                                for (PicInfoBean.Info info : infoList) {
                                    Bitmap webBitmap = BitmapUtils.getBitmapWithInfo(mNetWorkDoodleS, info);

                                    if (mSavePath) {
                                        File f = new File(imgSavePath);
                                        f.mkdirs();
                                    }
                                    try {
                                        File mIntoTouHua = BitmapUtils.savePic(webBitmap, imgSavePath + "/" + System.currentTimeMillis() + "_" + listPath.size() + ".png");
                                        listPath.add(mIntoTouHua.getAbsolutePath());
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            for (String li : listPath) {
                                Log.e("yuejuan", "提交图片地址：" + li);
                            }
                            submitRating(String.valueOf(scores), detailScore, listPath);
                        }

                        @Override
                        public void onReady(IDoodle doodle) {
                            Logger.d("准备完成");
                        }

                        public void onError(int code, String error) {


                        }
                    }, null);
            mView.addDoodleView(mDoodleView);
        }

        // Runs after every image change, so PNGs written for an earlier submit are removed from
        // the save folder.
        FileUtils.delAllSubFile(mDoodleView.getDoodleParams().mSavePath);
    }

    /**
     * Removes the newest doodle item; it needs at least one item, because an empty list throws
     * IndexOutOfBoundsException.
     */
    public void removeDoodleItem() {
        mDoodleView.removeItem(mDoodleView.getAllItem().get(mDoodleView.getAllItem().size() - 1));
    }

    @Override
    public void onClickPaint(View v) {
        if (mDoodle != null) {
            mDoodle.setPen(DoodlePen.BRUSH);
        }
        if (mDoodleView != null) {
            mDoodleView.setEditMode(!mDoodleView.isEditMode());
        }
    }

    @Override
    public void onClickEraser(View v) {
        // A registered dialog interceptor may handle the clear-all prompt itself; otherwise a
        // confirm dialog is shown.
        if (DoodleParams.getDialogInterceptor() == null
                || !DoodleParams.getDialogInterceptor().onShow((Activity) mView, mDoodle, DoodleParams.DialogType.CLEAR_ALL)) {
            new AlertDialog.Builder((Activity) mView)
                    .setMessage("清屏后不可恢复？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mDoodle.clear();
                            if (mNetWorkDoodleS != null) {
                                mNetWorkDoodleS.clear();
                            }
                            // With the network list emptied, redrawing from picInfoBean shows the
                            // plain paper without the stored strokes.
                            setImgWithBitmap(picInfoBean);
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onClickCancel(View v) {
        // Only in click scoring does the cancel tool toggle between adding and cancelling scores;
        // in other modes it does nothing.
        if (MODE_CLICK == scoreMode) {
            if (isClickCancel) {
                mView.showMsg("已切换为点击打分");
                isClickCancel = false;
            } else {
                mView.showMsg("已切换为取消打分");
                isClickCancel = true;
            }
        }
    }

    @Override
    public void onClickBack(View v) {

    }

    @Override
    public void onClickException(View v) {
        // The model's teacher-position check blocks exception reports once marking is complete;
        // otherwise the report waits for confirmation.
        if (mModel.checkTeapos()) {
            mView.showMsg("阅卷完成，不可提交异常");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder((Context) mView);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitErrorPaper();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setMessage("您确定要提交本份试卷为异常卷吗？");
            builder.setTitle("提示");
            AlertDialog b = builder.create();
            b.show();
        }
    }


    /**
     * Receives the settings Bundle on the main thread under the keys written by getIntentParams;
     * absent flags keep their current values, and clickScore falls back to 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Bundle bundle) {
        Log.e("yuej", "hahahhahhahahhahahha");


        stripList = bundle.getStringArrayList("stripList");
        stripNoList = bundle.getStringArrayList("stripNoList");
        boolean mark = bundle.getBoolean("isClickScoreMode", false);
        isAutoSubmit = bundle.getBoolean("isAutoSubmit", isAutoSubmit);
        isHorizontal = bundle.getBoolean("isHorizontal", isHorizontal);
        isLeiJia = bundle.getBoolean("isLeiJia", isLeiJia);
        clickModeScore = bundle.getFloat("clickScore", 1);
        clickModePosition = bundle.getInt("clickModePosition", 0);

        scoreOffset = bundle.getFloat("scoreOffset", scoreOffset);
        scoreOffsetPosition = bundle.getInt("scoreOffsetPosition", 0);
        // Only a true flag changes the mode; a false flag leaves scoreMode unchanged, including an
        // existing click mode.
        if (mark) {
            mView.changeMode(MODE_CLICK, isAutoSubmit);
            scoreMode = MODE_CLICK;
        }
        // Strip mode lets the view switch between automatic and manual submit.
        if (scoreMode == MODE_STRIP) { // 改变横向提交模式
            mView.changeSubmitMode(isAutoSubmit);
        }
        mView.updateStrip(stripList, stripNoList);
    }

}
