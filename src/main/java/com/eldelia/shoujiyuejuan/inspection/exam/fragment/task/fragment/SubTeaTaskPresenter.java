/*
 * Shows one subject's teacher task list, split into marking categories, and opens the screen that
 * matches a tapped row. The calls must come in order: getMarkingType stores the subject, parent
 * data and role, then loads a type code for each category into mMarkingType and tells the view
 * which category buttons to show. Next, markingTeaTypeChange sets tag. Then onPullRefresh fetches
 * the list for that tag and rebuilds the injected mList from the response. If the model returns no
 * parameters, toLogin clears the saved login and opens the login screen.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.bean.SubListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingDataBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaTypeListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.TeacherRoleBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.YiChangTeaBean;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorActivity;
import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha.FuChaActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.sanping.SanPingActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yichangjuan.YiChangJuanActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.YueJuanZhongActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.zhongcai.ZhongCaiActivity;
import com.eldelia.skmvp.mvp.presenter.BasePresenter;
import com.eldelia.skmvp.network.RetrofitManager;
import com.eldelia.skmvp.network.simpleNet.SkLife;
import com.eldelia.skmvp.network.simpleNet.SkObservable;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SubTeaTaskPresenter extends BasePresenter<SubTeaTaskContract.V, SubTeaTaskContract.M>
        implements SubTeaTaskContract.P {

    /**
     * Injected row list shared with the view. Each list response clears and refills it. Rows
     * follow the order of the last response's content, so a clicked position indexes that content
     * directly.
     */
    private List<MarkingDataBean> mList;
    private MarkingTeaListBean mMarkingTeaListBean;
    private YiChangTeaBean mYiChangTeaBean;
    private HomeQueryBean2.ContentBean.DataBean mParData;
    /**
     * Current category key, one of the six keys written into mMarkingType. It selects both the
     * endpoint and the screen that opens on click.
     */
    private String tag;
    private SubListBean.ContentBean subBean;
    /**
     * Maps a category key to the type code the server returned for it. That code is sent as the
     * marking type parameter of the list request.
     */
    private Map<String, String> mMarkingType;
    private TeacherRoleBean.ContentBean roleBean;
    /**
     * Index of the last row opened in the "normalflag" category, or -1 if none has been opened;
     * toYueJuanZhong uses it to reopen that row.
     */
    private int yueJuanPosition = -1;

    @Inject
    public SubTeaTaskPresenter(SubTeaTaskContract.V view, SubTeaTaskContract.M model, List<MarkingDataBean> mList) {
        super(view, model);
        mMarkingType = new HashMap<>();

        this.mList = mList;
    }

    @Override
    public void onListItemClick(View itemView, int viewType, Object data, int position) {
        toYueJuan(position);
    }

    /**
     * Takes the row's bean from whichever response matches tag: the abnormal-paper bean for
     * "troubleflag", the teacher list bean otherwise. For example, position 2 reads the third
     * content entry. The other bean variable stays null.
     */
    private void toYueJuan(int position) {
        MarkingTeaListBean.ContentBean bean = null;//老师任务包
        YiChangTeaBean.ContentBean yiChangBean = null;//异常卷任老师包
        if ("troubleflag".equals(tag)) {
            yiChangBean = mYiChangTeaBean.getContent().get(position);
        } else {
            bean = mMarkingTeaListBean.getContent().get(position);
        }
        Bundle bundle = new Bundle();
        switch (tag) {
            case "normalflag":
                // Only the normal category remembers its position, and only it starts for a
                // result, so toYueJuanZhong can reopen the same row.
                yueJuanPosition = position;
                initBundleDate(bean, bundle);
                mView.startUseIntentWithResult(YueJuanZhongActivity.class, bundle);
                break;
            case "qualityflag":
                // Quality monitoring gets the whole list bean plus the index rather than a single
                // teacher bean.
                bundle.putInt("position", position);
                bundle.putString("subName", subBean.getSubName());
                bundle.putParcelable("MarkingTeaListBean", mMarkingTeaListBean);
                bundle.putParcelable("HomeQueryBean2", mParData);
                bundle.putString("dbName", subBean.getDbName());
                bundle.putString("dbServer", subBean.getDbServer());
                mView.startUseIntent(QualityMonitorActivity.class, bundle);
                break;
            case "arbitrationflag":
                initBundleDate(bean, bundle);
                mView.startUseIntent(ZhongCaiActivity.class, bundle);
                break;
            case "Reviewflag":
                initBundleDate(bean, bundle);
                mView.startUseIntent(FuChaActivity.class, bundle);
                break;
            case "threeComflag":
                initBundleDate(bean, bundle);
                mView.startUseIntent(SanPingActivity.class, bundle);
                break;
            case "troubleflag":
                //异常卷专用
                bundle.putString("filePath", subBean.getFilePath());
                // Falls back to a fixed default address when the subject has no redis IP.
                bundle.putString("redisIp", subBean.getRedisIp() == null ? "127.0.0.1" : subBean.getRedisIp());
                // Prefers the subject's db file server and uses the plain file server only when
                // that is null.
                bundle.putString("fileServer", subBean.getDbfileServer() == null ? subBean.getFileServer() : subBean.getDbfileServer());
                bundle.putString("dbName", subBean.getDbName());
                bundle.putString("dbServer", subBean.getDbServer());
                bundle.putString("subId", String.valueOf(subBean.getId()));
                bundle.putParcelable("MarkingTeaBean", yiChangBean);
                bundle.putParcelable("HomeQueryBean2", mParData);
                mView.startUseIntent(YiChangJuanActivity.class, bundle);
                break;
        }
    }

    /**
     * Fills the keys shared by the normal, arbitration, review and three-comment screens: file
     * path, file server, redis IP, database name and server, the teacher bean and the parent data.
     * The same null fallbacks apply as in the "troubleflag" case.
     */
    private void initBundleDate(MarkingTeaListBean.ContentBean bean, Bundle bundle) {
        bundle.putString("filePath", subBean.getFilePath());
        bundle.putString("fileServer", subBean.getDbfileServer() == null ? subBean.getFileServer() : subBean.getDbfileServer());
        bundle.putString("redisIp", subBean.getRedisIp() == null ? "127.0.0.1" : subBean.getRedisIp());
        bundle.putString("dbName", subBean.getDbName());
        bundle.putString("dbServer", subBean.getDbServer());
        bundle.putParcelable("MarkingTeaBean", bean);
        bundle.putParcelable("HomeQueryBean2", mParData);
    }

    @Override
    public void onPullRefresh() {
        // The abnormal-paper category has its own endpoint and response type; every other tag uses
        // the teacher list endpoint.
        if ("troubleflag".equals(tag)) {
            getMarkingListYiChang();
        } else {
            getMarkingList();
        }
    }


    @Override
    public void markingTeaTypeChange(String tag) {
        // Only records the key and fetches nothing; the list changes on the next onPullRefresh.
        this.tag = tag;
    }

    @Override
    public void toYueJuanZhong() {
        // Does nothing until a normal row has been opened at least once.
        if (yueJuanPosition != -1) {
            toYueJuan(yueJuanPosition);
        }
    }

    /**
     * Left empty; each refresh loads the whole list in one request.
     */
    @Override
    public void onPullLoadMore() {

    }


    private void getMarkingList() {
        // Nothing is requested until getMarkingType has stored the parent data.
        if (mParData == null)
            return;
        StringMap paramMap = mModel.getMarkingTeaListParams(mParData.getType(),
                mMarkingType.get(tag), String.valueOf(subBean.getId()), mParData.getGuid(),
                subBean.getDbServer(), subBean.getDbName(),
                roleBean);
        // A null parameter map is treated as an expired login, so the request is not sent.
        if (paramMap == null) {
            //登录失效
            toLogin();
            return;
        }

        RetrofitManager.create(SubTeaTaskContract.Net.class)
                .MarkingTeaList(paramMap)
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(),
                        new SkObservable<MarkingTeaListBean>() {
                            @Override
                            public void start(Disposable disposable) {

                            }

                            @Override
                            public void onSuccess(MarkingTeaListBean bean) {
                                // The list is cleared before the status check, so a failed
                                // response leaves it empty and the default view appears.
                                mList.clear();
                                if (bean.isOk()) {
                                    mMarkingTeaListBean = bean;
                                    for (MarkingTeaListBean.ContentBean content : mMarkingTeaListBean.getContent()) {
                                        MarkingDataBean item = new MarkingDataBean();
                                        // Tag 0 marks a task-count row: topic flag, teacher name,
                                        // total count and y-count.
                                        item.setTag(0);
                                        item.setTopicflag(content.getTopicflag());
                                        item.setTeaName(content.getTeaName());
                                        item.setAllnum(content.getAllnum());
                                        item.setYnum(content.getYnum());
                                        mList.add(item);
                                    }

                                } else {
                                    mView.toastInfo(bean.getMsg());
                                }
                                mView.refreshAdapter();
                                // Shows the default view only when no rows were added.
                                mView.showDefaultView(mList.size() == 0);
                            }

                            @Override
                            public void onError(Throwable ex) {
                                ex.printStackTrace();
                                mView.toastError("网络异常，请稍后重试！");
                            }

                            @Override
                            public void finish() {
                                // Stops the pull indicator in the finish callback, apart from
                                // onSuccess and onError.
                                mView.stopPullList();
                            }
                        });
    }

    /**
     * Wipes the stored credentials and auto-login and opens the login screen with CLEAR_TOP.
     */
    private void toLogin() {
        SPUtils.saveString(mView.getContext(), "user_name", "");
        SPUtils.saveString(mView.getContext(), "user_password", "");
        SPUtils.saveBoolean(mView.getContext(), "is_auto_login", false);
        SPUtils.saveObject(mView.getContext(), "userInfo", null);
        Intent intent = new Intent(mView.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mView.getContext().startActivity(intent);
    }

    /**
     * Builds the parameters and reads mParData without checking it first.
     */
    private void getMarkingListYiChang() {
        // Builds its parameters with the same model method as the normal list; only the endpoint
        // and the response type differ.
        StringMap paramMap = mModel.getMarkingTeaListParams(mParData.getType(),
                mMarkingType.get(tag), String.valueOf(subBean.getId()), mParData.getGuid(),
                subBean.getDbServer(), subBean.getDbName(),
                roleBean);
        if (paramMap == null) {
            //登录失效
            toLogin();
            return;
        }
        RetrofitManager.create(SubTeaTaskContract.Net.class)
                .MarkingTeaListYiChang(paramMap)
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(),
                        new SkObservable<YiChangTeaBean>() {
                            @Override
                            public void start(Disposable disposable) {

                            }

                            @Override
                            public void onSuccess(YiChangTeaBean bean) {
                                // Cleared before the status check, as in getMarkingList.
                                mList.clear();
                                if (bean.isOk()) {
                                    mYiChangTeaBean = bean;
                                    for (YiChangTeaBean.ContentBean content : mYiChangTeaBean.getContent()) {
                                        MarkingDataBean item = new MarkingDataBean();
                                        // Tag 1 marks an abnormal-paper row, which carries a count
                                        // and a time instead of task totals.
                                        item.setTag(1);
                                        item.setTeaName(content.getTeaName());
                                        item.setNum(content.getNum());
                                        item.setTeaTime(content.getTeaTime());
                                        mList.add(item);
                                    }

                                } else {
                                    mView.toastInfo(bean.getMsg());
                                }
                                mView.refreshAdapter();
                                mView.showDefaultView(mList.size() == 0);
                            }

                            @Override
                            public void onError(Throwable ex) {
                                mView.toastError("网络异常，请稍后重试！");
                            }

                            @Override
                            public void finish() {
                                mView.stopPullList();
                            }
                        });
    }

    @Override
    public void getMarkingType(SubListBean.ContentBean subBean, HomeQueryBean2.ContentBean.DataBean
            mParData, TeacherRoleBean.ContentBean roleBean) {
        // The three values are stored before the request, so later refreshes and clicks use them
        // even if the type list fails.
        this.subBean = subBean;
        this.mParData = mParData;
        this.roleBean = roleBean;
        RetrofitManager.create(SubTeaTaskContract.Net.class)
                .MarkingTeaTypeList(mModel
                        .getMarkingTeaTypeListParams(String.valueOf(subBean.getId()), mParData.getGuid(),
                                subBean.getDbServer(), subBean.getDbName(),
                                roleBean))
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(),
                        new SkObservable<MarkingTeaTypeListBean>() {
                            @Override
                            public void start(Disposable disposable) {
                                // The loading view opens when the request starts and closes in
                                // finish.
                                mView.showLoading();
                            }

                            @Override
                            public void onSuccess(MarkingTeaTypeListBean bean) {
                                if (bean.isOk()) {
                                    MarkingTeaTypeListBean.ContentBean content = bean.getContent();
                                    // These keys match the tag strings that toYueJuan and
                                    // onPullRefresh compare against.
                                    mMarkingType.put("normalflag", content.getNormalflag());
                                    mMarkingType.put("qualityflag", content.getQualityflag());
                                    mMarkingType.put("arbitrationflag", content.getArbitrationflag());
                                    mMarkingType.put("Reviewflag", content.getReviewflag());
                                    mMarkingType.put("threeComflag", content.getThreeComflag());
                                    mMarkingType.put("troubleflag", content.getTroubleflag());

                                    // A category button is shown only when its field equals "1".
                                    // Any other value, null included, hides it.
                                    mView.setRadioGroupShow("1".equals(content.getNormal()),
                                            "1".equals(content.getQuality()),
                                            "1".equals(content.getArbitration()),
                                            "1".equals(content.getReview()),
                                            "1".equals(content.getThreeCom()),
                                            "1".equals(content.getTrouble()));
                                } else {
                                    mView.toastInfo(bean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable ex) {
                                mView.toastError("网络异常，请稍后重试！");
                            }

                            @Override
                            public void finish() {
                                mView.cancelLoading();
                            }
                        });
    }
}
