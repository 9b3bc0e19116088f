/*
 * Loads the exam list page by page and opens an item's task screen when it is clicked.
 * Pull-to-refresh resets page to 1 and load-more increments it; both then send one request built
 * from the model's parameters. The data replaces the list on page 1 and is appended on later
 * pages. finish tells the view to stop the pull indicator, redraw, and show the empty view when
 * the list is empty. The list is the one passed to the constructor, so any holder of that list
 * sees the same items.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskActivity;
import com.eldelia.shoujiyuejuan.inspection.home.HomeContract;
import com.eldelia.skmvp.mvp.presenter.BasePresenter;
import com.eldelia.skmvp.network.RetrofitManager;
import com.eldelia.skmvp.network.simpleNet.SkLife;
import com.eldelia.skmvp.network.simpleNet.SkObservable;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ExamListPresenter extends BasePresenter<ExamListContract.V, ExamListContract.M> implements ExamListContract.P {

    /**
     * 1-based number of the page last requested; onError winds it back so it stays in step with
     * the list.
     */
    private int page = 1;

    private List<HomeQueryBean2.ContentBean.DataBean> mDataBeanList;
    /**
     * Stays 1 until the fragment calls setTypeflag with the value from its arguments.
     */
    private int typeflag = 1;

    @Inject
    public ExamListPresenter(ExamListContract.V view, ExamListContract.M model, List<HomeQueryBean2.ContentBean.DataBean> list) {
        super(view, model);
        this.mDataBeanList = list;

    }

    @Override
    public void setTypeflag(int typeflag) {
        this.typeflag = typeflag;
    }

    @Override
    public void onListItemClick(View v, int viewType, Object bean, int position) {
        Bundle bundle = new Bundle();
        // position must be a valid index into mDataBeanList; the chosen item travels to
        // TeaTaskActivity under the key "params".
        bundle.putParcelable("params", mDataBeanList.get(position));
        mView.startUseIntent(TeaTaskActivity.class, bundle);
    }




    @Override
    public void onPullRefresh() {
        page = 1;
        queryItemList();
    }

    @Override
    public void onPullLoadMore() {
        page++;
        queryItemList();
    }

    private void queryItemList() {
        RetrofitManager.create(HomeContract.Net.class).requestItemList(
                mModel.getMap(page, typeflag)
        )
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<HomeQueryBean2>() {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void onSuccess(HomeQueryBean2 response) {
                        if (response.isOk()) {
                            // Page 1 replaces the old items so a refresh does not duplicate them;
                            // any later page is appended.
                            if (page == 1) mDataBeanList.clear();
                            mDataBeanList.addAll(response.getContent().getData());
                        } else {
                            mView.toastInfo(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes a failed load-more so the next one asks for the same page. For
                        // example, page 3 fails, page goes back to 2, and the next load-more asks
                        // for 3 again.
                        if (page > 1) page--;
                        mView.toastError("网络异常，请稍后重试！");
                    }

                    @Override
                    public void finish() {
                        mView.stopPullList();
                        mView.refreshAdapter();
                        mView.showDefaultView(mDataBeanList.size() == 0);
                    }
                });
    }


}
