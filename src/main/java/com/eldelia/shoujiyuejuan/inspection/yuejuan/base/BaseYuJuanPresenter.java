/*
 * Pages through history using historyPosition from YueJuanPresenter, showing a message instead of
 * moving past either end. It also opens the top popup after a history item click.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.base;

import android.view.View;

import com.eldelia.shoujiyuejuan.data.bean.yuejuan.HistoryListBean;

import javax.inject.Inject;

public class BaseYuJuanPresenter extends YueJuanPresenter<BaseYuJuanContract.V, BaseYuJuanContract.M>
        implements BaseYuJuanContract.P {

    @Inject
    public BaseYuJuanPresenter(BaseYuJuanContract.V rootView, BaseYuJuanContract.M model) {
        super(rootView, model);
    }


    @Override
    public void popNextHistory(int historyListSize) {
        // historyListSize - 1 is the last index. For example, with 5 items, position 4 shows the
        // end message, while position 2 becomes 3 and that item is loaded.
        if (historyPosition >= historyListSize - 1) {
            mView.showMsg("回评已到最后一份");
        } else {
            toHistory(++historyPosition);
        }
    }

    @Override
    public void popPreHistory(int historyListSize) {
        if (historyPosition > 0) {
            historyPosition--;
            toHistory(historyPosition);
        } else {
            mView.showMsg("回评已到第一份");
        }
    }

    @Override
    public void onHistoryItemClicked(View v, int position, HistoryListBean.ContentBean.DataBean mDatas) {
        // The base handling runs before the top popup opens.
        super.onHistoryItemClicked(v, position, mDatas);
        mView.showTopPop();
    }

}
