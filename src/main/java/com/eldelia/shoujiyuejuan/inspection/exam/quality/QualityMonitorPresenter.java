/*
 * Holds the screen state for the quality monitor and loads the tea user list for the selected
 * entry. setData stores the launch values and selects a position. Each setTagPosition call builds
 * the form through the model and posts it through Net; on success it refills the injected list and
 * tells the view to refresh. The request is tied to the view's lifecycle and to BasePresenter's
 * disposable, and the loading indicator is shown in start and hidden in finish.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.bean.GetTeaUserListBean;
import com.eldelia.skmvp.mvp.presenter.BasePresenter;
import com.eldelia.skmvp.network.RetrofitManager;
import com.eldelia.skmvp.network.simpleNet.SkLife;
import com.eldelia.skmvp.network.simpleNet.SkObservable;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class QualityMonitorPresenter extends BasePresenter<QualityMonitorContract.V, QualityMonitorContract.M> implements QualityMonitorContract.P {

    private String dbServer;
    private String dbName;
    private String mSubName;
    private HomeQueryBean2.ContentBean.DataBean mParData;
    private MarkingTeaListBean mMarkingTeaListBean;
    private int tagPosition;

    /**
     * The injected list is cleared and refilled in place on each response rather than replaced, so
     * every holder of the same list reference sees the new rows.
     */
    private List<GetTeaUserListBean.ContentBean> mAdapterList;

    @Inject
    public QualityMonitorPresenter(QualityMonitorContract.V mView, QualityMonitorContract.M mModel,List<GetTeaUserListBean.ContentBean> list) {
        super(mView, mModel);
        this.mAdapterList = list;
    }

    @Override
    public void setData(int position,String subName, HomeQueryBean2.ContentBean.DataBean mParData, MarkingTeaListBean mMarkingTeaListBean, String dbServer, String dbName) {
        this.mParData = mParData;
        this.mSubName = subName;
        this.mMarkingTeaListBean = mMarkingTeaListBean;
        this.dbServer = dbServer;
        this.dbName = dbName;
        setTagPosition(position);
    }

    @Override
    public void setTagPosition(int position) {
        this.tagPosition  = position;
        // get(position) throws IndexOutOfBoundsException for an index outside the content list,
        // for example 3 when there are two entries; mMarkingTeaListBean must already be set, which
        // setData ensures.
        MarkingTeaListBean.ContentBean teaBean =  mMarkingTeaListBean.getContent().get(position);
        Logger.i(dbServer+"--!!--"+dbName);
        RetrofitManager.create(QualityMonitorContract.Net.class)
                .GetTeaUserList(mModel.getGetTeaUserListParams(
                        teaBean.getTeaType(),
                        mParData.getType(),
                        teaBean.getTeaCode(),
                        teaBean.getTeaName(),
                        mSubName,
                        String.valueOf(teaBean.getSubId()),
                        mParData.getGuid(),
                        dbServer,
                        dbName
                ))
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<GetTeaUserListBean>() {
                    @Override
                    public void start(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onSuccess(GetTeaUserListBean bean) {
                        // The list is cleared before isOk is checked, so a response that is not ok
                        // leaves it empty and the view shows no rows; an ok response adds exactly
                        // one element, the response content.
                        mAdapterList.clear();
                        if(bean.isOk()){
                            mAdapterList.add(bean.getContent());
                        }else {
                            mView.toastInfo(bean.getMsg());
                        }
                        mView.refreshAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors only show a fixed message, and the list keeps its
                        // previous rows.
                        mView.toastError("网络异常，请稍后重试！");
                    }

                    @Override
                    public void finish() {
                        // Pairs with showLoading in start.
                        mView.cancelLoading();
                    }
                });
    }

    @Override
    public int getTagPosition() {
        return tagPosition;
    }

    @Override
    public HomeQueryBean2.ContentBean.DataBean getmParData() {
        return mParData;
    }

    @Override
    public MarkingTeaListBean getmMarkingTeaListBean() {
        return mMarkingTeaListBean;
    }
}
