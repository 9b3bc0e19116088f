package com.eldelia.shoujiyuejuan.base.refresh;

import android.view.View;

import com.eldelia.skmvp.mvp.presenter.IPresenter;

/**
 * 类描述：子类在该接口中声明需要实现的接口方法，父类中实现具体逻辑
 */

public interface IRefreshPresenter extends IPresenter {
    /**
     * 下拉刷新list
     */
    void onPullRefresh();

    /**
     * 上拉加载更多list
     */
    void onPullLoadMore();

    /**
     * list item 点击事件
     *
     * @param view     view
     * @param viewType item view type
     * @param obj      具体的示例对象
     * @param position position
     */
    void onListItemClick(View view, int viewType, Object obj,int position);
}
