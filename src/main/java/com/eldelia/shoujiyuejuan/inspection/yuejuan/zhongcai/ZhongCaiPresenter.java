/*
 * Presenter that inherits everything from YueJuanPresenter and adds getResidue. It takes request
 * parameters from the model, sends them through the Retrofit Net interface, and routes the
 * SimpleBean reply to the view. An ok reply calls showResidue, a reply that is not ok shows the
 * server's message, and a failure prints the stack trace and shows a fixed network-error text. The
 * subscription is passed through SkLife.asSimple with the view as owner and registered with
 * getDisposable().
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai;

import androidx.lifecycle.LifecycleOwner;

import com.eldelia.shoujiyuejuan.data.bean.SimpleBean;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.YueJuanPresenter;
import com.eldelia.skmvp.network.RetrofitManager;
import com.eldelia.skmvp.network.simpleNet.SkLife;
import com.eldelia.skmvp.network.simpleNet.SkObservable;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 包名 com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai
 */
public class ZhongCaiPresenter extends YueJuanPresenter<
        ZhongCaiContract.V,
        ZhongCaiContract.M>
        implements ZhongCaiContract.P{
    @Inject
    public ZhongCaiPresenter(ZhongCaiContract.V v, ZhongCaiContract.M m) {
        super(v, m);
    }

    @Override
    public void getResidue() {
        // getResidueParams is inherited from the model; the shown code does not check its result.
        StringMap params = mModel.getResidueParams();
        RetrofitManager.create(ZhongCaiContract.Net.class).requestResidue(params)
                .as(SkLife.asSimple(((LifecycleOwner)mView)))
                .subscribe(getDisposable(),new SkObservable<SimpleBean>() {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SimpleBean simpleBean) {
                        // isOk decides the branch. On failure, the server's msg is shown as it is,
                        // even when empty.
                        if (simpleBean.isOk()) {
                            mView.showResidue();
                        } else {
                            mView.showMsg(simpleBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The same message is shown for every kind of error; the details appear
                        // only in the printed stack trace.
                        mView.showMsg("网络异常，请稍后重试！");
                    }

                    @Override
                    public void finish() {

                    }
                });
    }

}
