/*
 * Sends the home screen's two network requests and passes the results to mView. getBanner fetches
 * banner entries; getTotalExam builds its parameters from the model's current page and tab state
 * and shows the count and list. The set* methods only change that model state, so a caller sets
 * the page or tab first and then calls getTotalExam to fetch with it. Both requests cast mView to
 * LifecycleOwner, so the object behind it must implement that interface or a ClassCastException
 * follows.
 */
package com.eldelia.shoujiyuejuan.inspection.home;

import androidx.lifecycle.LifecycleOwner;

import com.eldelia.shoujiyuejuan.data.bean.HomeBanner;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.skmvp.mvp.presenter.BasePresenter;
import com.eldelia.skmvp.network.RetrofitManager;
import com.eldelia.skmvp.network.simpleNet.SkLife;
import com.eldelia.skmvp.network.simpleNet.SkObservable;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeContract.V, HomeContract.M> implements HomeContract.P {
    @Inject
    public HomePresenter(HomeContract.V v, HomeContract.M m) {
        super(v, m);
    }

    @Override
    public void getBanner() {
        // The banner request takes no parameters; an error is only printed, so whatever banner was
        // shown before stays.
        RetrofitManager.create(HomeContract.Net.class).requestBanner()
                .as(SkLife.<HomeBanner>asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<HomeBanner>() {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void onSuccess(HomeBanner homeBanner) {
                        ((HomeContract.V)mView).showBanner2(homeBanner.getContent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void finish() {

                    }
                });
    }

    @Override
    public void getTotalExam() {
        // The map is built at call time, so page and typeflag reflect the latest setRefreshData,
        // setLoadMoreData or setSelectTab call.
        StringMap map = mModel.getMap();
        RetrofitManager.create(HomeContract.Net.class).requestItemList(map)
                .as(SkLife.<HomeQueryBean2>asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<HomeQueryBean2>() {
                    // showLoading here is paired with cancelLoading in finish.
                    @Override
                    public void start(Disposable d) {
                        ((HomeContract.V)mView).showLoading();
                    }

                    @Override
                    public void onSuccess(HomeQueryBean2 homeQueryBean) {
                        // When the response is not ok, its message is shown and the list is given
                        // null, so showIscompleteList must accept null.
                        if (homeQueryBean.isOk()) {
                            HomeQueryBean2.ContentBean content = homeQueryBean.getContent();
                            ((HomeContract.V)mView).showTotalExam(content.getNum());
                            ((HomeContract.V)mView).showIscompleteList(content.getData());
                        } else {
                            ((HomeContract.V)mView).toastInfo(homeQueryBean.getMsg());
                            ((HomeContract.V)mView).showIscompleteList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only prints the stack trace; mView gets neither a toast
                        // nor a list update here.
                        e.printStackTrace();
                    }

                    @Override
                    public void finish() {
                        ((HomeContract.V)mView).cancelLoading();
                    }
                });
    }

    @Override
    public void getCompleteList() {


    }

    @Override
    public void setRefreshData() {
        mModel.refreshData();
    }

    @Override
    public void setLoadMoreData() {
        mModel.loadMoreData();
    }

    @Override
    public void setSelectTab(int index) {
        mModel.setTab(index);
    }
}
