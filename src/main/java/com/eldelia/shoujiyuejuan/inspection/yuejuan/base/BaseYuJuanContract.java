/*
 * Extends the YueJuan view, model, network and presenter contracts. The view gains the two popup
 * calls, and the presenter gains history paging by list size.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.base;

public interface BaseYuJuanContract {

    interface V extends YueJuanContract.V {
        void showFilterPop();

        void showTopPop();
    }

    interface M extends YueJuanContract.M {

    }

    interface Net extends YueJuanContract.Net {

    }

    interface P extends YueJuanContract.P {
        void popNextHistory(int historyListSize);

        void popPreHistory(int historyListSize);
    }
}
