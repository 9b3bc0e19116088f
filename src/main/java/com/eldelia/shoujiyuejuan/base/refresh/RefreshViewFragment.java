/*
 * Base fragment that wires a SmartRefreshLayout to an IRefreshPresenter and shows an empty-state
 * layout. Pull-to-refresh and load-more gestures call the presenter, and the presenter calls back
 * through IRefreshView to stop the animations or toggle the empty view. Subclasses can change the
 * empty-state text and image by overriding the two getters.
 */
package com.eldelia.shoujiyuejuan.base.refresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.skmvp.mvp.view.BaseFragment;

/**
 * 类描述：集成了下拉刷新的拉，上拉加载的功能
 */

public abstract class RefreshViewFragment<P extends IRefreshPresenter> extends BaseFragment<P>
        implements IRefreshView {

    /**
     * These fields are filled by RefreshViewFragment_ViewBinding and stay null until the view is
     * bound.
     */
    @BindView(R.id.smart_refresh_layout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.default_layout)
    RelativeLayout mDefaultLayout;
    @BindView(R.id.default_image)
    ImageView mDefaultImage;
    @BindView(R.id.default_describe)
    TextView mDefaultDescribe;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @Override
    public void initBindWidget() {
        // Uses the overridable hooks, so a subclass's text and image are applied at bind time.
        mDefaultDescribe.setText(getDefaultDescribe());
        mDefaultImage.setImageResource(getDefaultImageResource());
    }

    protected String getDefaultDescribe() {
        return "还没有内容哦~";
    }

    protected int getDefaultImageResource() {
        return R.drawable.default_no_data;
    }

    @Override
    public void initSetListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            Logger.i("刷新");
            mPresenter.onPullRefresh();
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.onPullLoadMore());
    }

    @Override
    public void initLoadData() {
        setPullRefreshEnable(true);
        // Load-more starts disabled; a subclass or its presenter has to enable it once there is a
        // further page.
        setPullLoadMoreEnable(false);
    }

    /**
     * 刷新列表
     */
    @Override
    public void refreshList() {
        // When autoRefresh reports that it did not start a refresh, the presenter is called
        // directly so the reload still happens.
        if (!mRefreshLayout.autoRefresh()) {
            mPresenter.onPullRefresh();
        }
    }

    @Override
    public void stopRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreList() {
        mRefreshLayout.autoLoadMore();
    }

    @Override
    public void stopLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void stopPullList() {
        // Stops both animations, whichever one is currently running.
        stopRefresh();
        stopLoadMore();
    }

    @Override
    public void setPullRefreshEnable(boolean pullEnable) {
        mRefreshLayout.setEnableRefresh(pullEnable);
    }

    @Override
    public void setPullLoadMoreEnable(boolean loadMoreEnable) {
        mRefreshLayout.setEnableLoadMore(loadMoreEnable);
    }


    @Override
    public void showDefaultView(boolean visible) {
        if (visible) {
            mDefaultLayout.setVisibility(View.VISIBLE);
        } else {
            mDefaultLayout.setVisibility(View.GONE);
        }
    }
}
