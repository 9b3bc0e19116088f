/*
 * Loads the report list for the current user and opens a web page for a tapped item. getReportList
 * posts the model's map and, on success, replaces the contents of mContentBean in place, then asks
 * the view to redraw and to show or hide its empty state. A click uses its position as an index
 * into the same list to build the page URL.
 */
package com.eldelia.shoujiyuejuan.inspection.condition;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.common.web.CommonWebActivity;
import com.eldelia.shoujiyuejuan.data.bean.ConditionReport;
import com.eldelia.skmvp.mvp.presenter.BasePresenter;
import com.eldelia.skmvp.network.RetrofitManager;
import com.eldelia.skmvp.network.simpleNet.SkLife;
import com.eldelia.skmvp.network.simpleNet.SkObservable;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ConditionPresenter extends BasePresenter<ConditionContract.V, ConditionContract.M> implements ConditionContract.P {
    /**
     * Changed in place with clear and addAll instead of being reassigned, so any other holder of
     * this same list object sees the new rows.
     */
    List<ConditionReport.ContentBean> mContentBean;
    @Inject
    public ConditionPresenter(ConditionContract.V view, ConditionContract.M model, List<ConditionReport.ContentBean> contentBean) {
        super(view, model);
        this.mContentBean = contentBean;
    }

    @Override
    public void onPullRefresh() {
        getReportList();
    }
    @Override
    public String getTitle() {
        return mModel.getTitle();
    }

    @Override
    public void onPullLoadMore() {

    }

    @Override
    public void onListItemClick(View view, int viewType, Object data, int position) {
        Bundle bundle = new Bundle();
        // position indexes straight into mContentBean, so it must match the row order the adapter
        // shows.
        String url = mModel.getUrl(mContentBean.get(position));
        // String.replace works left to right without overlap, so "a===b" becomes "a@@=b".
        url = url.replace("==","@@");
        bundle.putString("url",url);
        // the token is masked so it does not end up in the log
        Logger.i("地址："+url.replaceAll("token=[^&]*", "token=***"));
        mView.startUseIntent(CommonWebActivity.class,bundle);
    }

    @Override
    public void getReportList() {
        RetrofitManager.create(ConditionContract.Net.class)
                .requestReportList(mModel.getMap())
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<ConditionReport>() {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ConditionReport conditionReport) {
                        // On a result that is not ok, the old rows stay and only the message is
                        // shown; the redraw and empty-state update below run in both cases.
                        if (conditionReport.isOk()) {
                            mContentBean.clear();
                            mContentBean.addAll(conditionReport.getContent());
                        }else {
                            mView.toastInfo(conditionReport.getMsg());
                        }
                        mView.refreshAdapter();
                        // The empty state shows only when the list ends up empty, e.g. a failed
                        // first load leaves 0 rows and shows it.
                        mView.showDefaultView(mContentBean.size() == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error leaves the list and empty state untouched and only shows
                        // a toast.
                        e.printStackTrace();
                        mView.toastError("网络异常，请稍后重试！");
                    }

                    @Override
                    public void finish() {
                        mView.stopPullList();
                    }
                });


    }
}
