/*
 * Adds history paging and two popups to YueJuanActivity2. The previous and next buttons do nothing
 * on a null or empty history list. Otherwise they pass the list's size to the presenter, which
 * moves its own position, and hide viewHistory if it is showing. Both popup methods call initPop
 * on first use and build each window once, reusing it on later calls.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.base;

import android.view.Gravity;
import android.view.View;

import com.eldelia.shoujiyuejuan.common.utils.DensityUtils;
import com.eldelia.shoujiyuejuan.view.PopCreator;

public abstract class BaseYuJuanActivity<T extends BaseYuJuanContract.P> extends YueJuanActivity2<T>
        implements BaseYuJuanContract.V, PopCreator.OnPopTopListener {

    protected void initPop() {
        popCreator = PopCreator.getInstence();
        popCreator.setContext(this);
        // The presenter is cast to YueJuanPresenter to serve as the filter listener, so it must be
        // one or this cast throws ClassCastException.
        popCreator.setOnFilterListener((YueJuanPresenter) mPresenter);
        popCreator.setOnPopTopListener(this);
    }

    /**
     * 上一页按钮点击
     */
    @Override
    public void onPreClick() {
        if (viewHistory.getHistoryList() != null && !viewHistory.getHistoryList().isEmpty()) {
            mPresenter.popPreHistory(viewHistory.getHistoryList().size());
            if (viewHistory.getVisibility() == View.VISIBLE) {
                viewHistory.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 下一页按钮点击
     */
    @Override
    public void onNextClick() {
        // Same guard as onPreClick, but the list is read through getHistoryList.
        if (getHistoryList() != null && !getHistoryList().isEmpty()) {
            mPresenter.popNextHistory(getHistoryList().size());
            if (viewHistory.getVisibility() == View.VISIBLE) {
                viewHistory.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showFilterPop() {
        if (popCreator == null) {
            initPop();
        }
        if (popFilterWindow == null) {
            popFilterWindow = popCreator.createFilterPopupWindow();
        }
        popFilterWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void showTopPop() {
        if (popCreator == null) {
            initPop();
        }
        if (topPopupWindow == null) {
            topPopupWindow = popCreator.createTopPopupWindow(parentView);
        }
        // An offset of 0 falls back to half the screen size, for example 540 and 960 on a 1080 by
        // 1920 px screen. With NO_GRAVITY these values place the popup relative to the top-left.
        int x = popCreator.getOffsetX() == 0 ? DensityUtils.getScreenWidthPX(this) / 2 : popCreator.getOffsetX();
        int y = popCreator.getOffsetY() == 0 ? DensityUtils.getScreenHeightPX(this) / 2 : popCreator.getOffsetY();
        topPopupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, x, y);
    }

}
