package com.eldelia.shoujiyuejuan.base.refresh;

import com.eldelia.skmvp.mvp.view.IView;

/**
 * 类描述：带有下拉刷新的view
 */

public interface IRefreshView extends IView {

    /**
     * 刷新列表
     */
    void refreshList();

    /**
     * 停止刷新
     */
    void stopRefresh();

    /**
     * 加载更多
     */
    void loadMoreList();

    /**
     * 停止加载更多
     */
    void stopLoadMore();

    /**
     * 停止刷新&加载
     */
    void stopPullList();

    /**
     * 设置是否允许下拉刷新
     */
    void setPullRefreshEnable(boolean pullEnable);

    /**
     * 设置是否允许上拉加载
     */
    void setPullLoadMoreEnable(boolean loadMoreEnable);

    /**
     * 刷新适配器
     */
    void refreshAdapter();

    /**
     * 显示默认的控件
     *
     * @param visible true显示默认控件，false隐藏默认控件
     */
    void showDefaultView(boolean visible);
}
