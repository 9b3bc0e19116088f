/*
 * Sends the feedback form on behalf of the view. It asks the model for the fields, posts them
 * through the Net interface, and ties the subscription to the view's lifecycle. On success it
 * shows a thank-you or report-received toast and closes the screen a second later. On failure it
 * shows a retry message.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.feedback;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import com.eldelia.shoujiyuejuan.data.bean.SimpleBean;
import com.eldelia.skmvp.mvp.presenter.BasePresenter;
import com.eldelia.skmvp.network.RetrofitManager;
import com.eldelia.skmvp.network.simpleNet.SkLife;
import com.eldelia.skmvp.network.simpleNet.SkObservable;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.V,FeedbackContract.M> implements FeedbackContract.P {

    @Inject
    public FeedbackPresenter(FeedbackContract.V mView, FeedbackContract.M mModel) {
        super(mView, mModel);
    }

    @Override
    public void requestFeedback(String content, boolean isReport) {
        StringMap map = mModel.getData(content);
        RetrofitManager.create(FeedbackContract.Net.class)
                .feedback(map)
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<SimpleBean>(){

                    @Override
                    public void onSuccess(SimpleBean simpleBean) {
                        mView.showMsg(isReport ? "我们已收到您的举报，工作人员将会尽快处理" : "感谢您的反馈！");
                        // The 1000 ms delay leaves the toast visible before finish. new Handler()
                        // binds to the current thread's Looper and needs one to exist there.
                        new Handler().postDelayed(() -> mView.finish(),1000);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are logged and shown to the user. The screen stays open with the
                        // typed text in place for another try.
                        throwable.printStackTrace();
                        mView.showMsg("提交失败，请稍后重试");
                    }

                    @Override
                    public void finish() {

                    }

                    @Override
                    public void start(Disposable d) {

                    }
                });
    }

}
