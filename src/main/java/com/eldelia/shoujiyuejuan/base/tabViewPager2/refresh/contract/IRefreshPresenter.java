/*
 * Callbacks from a pull-to-refresh list: a pull refresh, a pull load-more, and item clicks
 * carrying view type, item and position.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2.refresh.contract;

import android.view.View;

import com.eldelia.skmvp.mvp.presenter.IPresenter;

public interface IRefreshPresenter extends IPresenter {

    void onPullRefresh();

    void onPullLoadMore();

    void onListItemClick(View view, int viewType, Object item, int position);
}
