/*
 * Presenter for the YueJuanZhong screen that is built with its view and model and hands both to
 * BaseYuJuanPresenter.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.BaseYuJuanContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.BaseYuJuanPresenter;

import javax.inject.Inject;

/**
 * @Description:子类评卷中对应的Presenter类
 */
public class YueJuanZhongPresenter extends BaseYuJuanPresenter implements YueJuanZhongContract.P{

    @Inject
    public YueJuanZhongPresenter(YueJuanZhongContract.V v, YueJuanZhongContract.M m) {
        super(v, m);
    }


    /**
     * A filter click opens the filter popup through the base view contract. mView must implement
     * BaseYuJuanContract.V, or the cast throws.
     */
    @Override
    public void onFiltClicked() {
        ((BaseYuJuanContract.V)mView).showFilterPop();
    }
}
