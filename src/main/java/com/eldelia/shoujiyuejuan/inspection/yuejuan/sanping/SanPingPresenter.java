/*
 * Presenter for the san ping screen, built from the view and model it receives and passed on to
 * BaseYuJuanPresenter. getResidue asks the model for request parameters and sends them through the
 * residue call on ZhongCaiContract.Net. It then binds the subscription through SkLife and reports
 * the outcome to the view, as either showResidue or a message.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping;

import androidx.lifecycle.LifecycleOwner;

import com.eldelia.shoujiyuejuan.data.bean.SimpleBean;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.BaseYuJuanPresenter;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.YueJuanContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiContract;
import com.eldelia.skmvp.network.RetrofitManager;
import com.eldelia.skmvp.network.simpleNet.SkLife;
import com.eldelia.skmvp.network.simpleNet.SkObservable;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SanPingPresenter extends BaseYuJuanPresenter implements SanPingContract.P {
    @Inject
    public SanPingPresenter(SanPingContract.V view, SanPingContract.M model) {
        super(view, model);
    }

    @Override
    public void submitSanPing(String scores, String detailScore) {
    }

    @Override
    public void getResidue() {
        StringMap params = mModel.getResidueParams();
        // Uses the residue endpoint declared on ZhongCaiContract.Net, not anything declared on
        // SanPingContract.Net.
        RetrofitManager.create(ZhongCaiContract.Net.class)
                .requestResidue(params)
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<SimpleBean>() {
                    @Override
                    public void onSuccess(SimpleBean simpleBean) {
                        // Only a response whose isOk is true triggers showResidue; otherwise the
                        // server's message is shown. mView must therefore implement both
                        // SanPingContract.V and YueJuanContract.V.
                        if (simpleBean.isOk()) {
                            ((SanPingContract.V) mView).showResidue();
                        } else {
                            ((YueJuanContract.V) mView).showMsg(simpleBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures print the stack trace and show a fixed network-error text
                        // instead of any server message.
                        throwable.printStackTrace();
                        ((YueJuanContract.V) mView).showMsg("网络异常，请稍后重试！");
                    }

                    @Override
                    public void finish() {

                    }

                    @Override
                    public void start(Disposable disposable) {

                    }
                });
    }
}
