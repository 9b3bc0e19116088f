/*
 * Presenter for this screen that passes its injected view and model straight to YueJuanPresenter.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.YueJuanPresenter;

import javax.inject.Inject;

public class YiChangJuanPresenter extends YueJuanPresenter<YiChangJuanContract.V, YiChangJuanContract.M> implements YiChangJuanContract.P {

    @Inject
    public YiChangJuanPresenter(YiChangJuanContract.V v, YiChangJuanContract.M m) {
        super(v, m);
    }

}
