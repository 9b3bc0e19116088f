/*
 * Commands sent to a pull-to-refresh list screen: toggle both pulls, refresh the adapter or list,
 * end refresh or load-more, and toggle the default view.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2.refresh.contract;

import com.eldelia.skmvp.mvp.view.IView;

public interface IRefreshView extends IView {

    void setPullRefreshEnable(boolean enable);

    void setPullLoadMoreEnable(boolean enable);

    void refreshAdapter();

    void refreshList();

    void loadMoreList();

    void stopPullList();

    void stopRefresh();

    void stopLoadMore();

    void showDefaultView(boolean isShow);
}
