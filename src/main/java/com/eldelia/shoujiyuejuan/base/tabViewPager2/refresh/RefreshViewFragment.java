/*
 * Base fragment for pull-to-refresh lists: it fills the empty-state view with default text and
 * image, turns the refresh layout's pull gestures into presenter calls, and lets the presenter
 * drive the layout back through the IRefreshView methods. Pull-to-refresh starts enabled and
 * load-more disabled; subclasses may override the empty-state text and image.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2.refresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.refresh.contract.IRefreshPresenter;
import com.eldelia.shoujiyuejuan.base.tabViewPager2.refresh.contract.IRefreshView;
import com.eldelia.skmvp.mvp.view.BaseFragment;

/**
 * 做了刷新列表及默认显示，无需另外初始化
 */
public abstract class RefreshViewFragment<P extends IRefreshPresenter> extends BaseFragment<P> implements IRefreshView {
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
        mDefaultDescribe.setText(getDefaultDescribe());
        mDefaultImage.setImageResource(getDefaultImageResource());
    }

    @Override
    public void initSetListener() {
        // Both listeners only forward to the presenter; the layout's spinner keeps showing until
        // stopRefresh, stopLoadMore or stopPullList is called.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Logger.i("刷新");
                mPresenter.onPullRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.onPullLoadMore();
            }
        });
    }

    @Override
    public void initLoadData() {
        setPullRefreshEnable(true);//开启刷新特性
        setPullLoadMoreEnable(false);//目前屏蔽此特性
    }

    @Override
    public void refreshList() {
        // 无法自动刷新时直接通知 presenter 刷新
        if (!mRefreshLayout.autoRefresh()){
            // When autoRefresh returns true, its animation ends in onRefresh above, which makes
            // the same presenter call, so the presenter is called once either way.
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
        // Ends both states, so a presenter can call this after any load without tracking which
        // gesture started it.
        stopRefresh();
        stopLoadMore();
    }

    @Override
    public void setPullRefreshEnable(boolean enable) {
        mRefreshLayout.setEnableRefresh(enable);
    }

    @Override
    public void setPullLoadMoreEnable(boolean enable) {
        mRefreshLayout.setEnableLoadMore(enable);
    }

    @Override
    public void showDefaultView(boolean isShow) {
        // GONE rather than INVISIBLE, so the empty-state layout takes no space while hidden.
        if (isShow){
            mDefaultLayout.setVisibility(View.VISIBLE);
        }else {
            mDefaultLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses override this and getDefaultImageResource to customise the empty state;
     * initBindWidget reads both once.
     */
    protected String getDefaultDescribe(){
        return "还没有内容哦~";
    }

    protected int getDefaultImageResource(){
        return R.drawable.default_no_data;
    }

}
