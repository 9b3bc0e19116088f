/*
 * Paged, pull-to-refresh list of history items with a filter button, reporting taps and page
 * requests to an OnHistoryClickListener. The owner fetches data when asked through
 * onRequestHistoryList and pushes it back with updateList, which refills the same historyList that
 * the adapter reads. Refresh resets to page 1 and empties the list, while load-more increments
 * pageNum. refresh must be called to install these handlers, and the listener must be set before
 * any tap, refresh or load-more, since every path calls it directly.
 */
package com.eldelia.shoujiyuejuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.HistoryListBean;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryView extends LinearLayout {
    private OnHistoryClickListener onHistoryClickListener;
    /**
     * Current page: 1 after a refresh, incremented by each load-more, and also settable by the
     * owner.
     */
    private int pageNum;

    @BindView(R.id.btn_history_filt) Button btnFilt;
    @BindView(R.id.rv_history_data) RecyclerView rvHistoryData;
    @BindView(R.id.refreshLayout_history) SmartRefreshLayout refreshLayoutHistory;

    // 记录选中Item的位置
    private int mPosition;
    /**
     * Same list instance the adapter is built with; updateList keeps the instance and swaps its
     * contents so the adapter sees the change.
     */
    private List<HistoryListBean.ContentBean.DataBean> historyList;
    private HistoryAdapter historyAdapter;
    private View parentView;

    /**
     * This constructor neither inflates nor binds the layout, so the views and adapter stay null;
     * only the AttributeSet constructor builds the full view.
     */
    public HistoryView(Context context) {
        super(context);
        mPosition = -1;
        this.historyList = new ArrayList<>();
    }

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPosition = -1;
        this.historyList = new ArrayList<>();
        parentView = LayoutInflater.from(context).inflate(R.layout.view_yuejuan_history, this);
        ButterKnife.bind(this, parentView);
        // 设置RecyclerView布局管理器
        rvHistoryData.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter  = new HistoryAdapter(historyList);
        rvHistoryData.setAdapter(historyAdapter);
        // On a row tap the position is stored, the owner gets that row's bean, and the adapter
        // receives the selected position.
        historyAdapter.setOnItemClickListener((view, type, t, pos) -> {
            mPosition = pos;
            onHistoryClickListener.onHistoryItemClicked(view, pos, historyList.get(pos));
            historyAdapter.setmPosition(mPosition);
        });
    }

    public void setOnHistoryClickListener(OnHistoryClickListener onHistoryClickListener) {
        this.onHistoryClickListener = onHistoryClickListener;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<HistoryListBean.ContentBean.DataBean> getHistoryList () {
        return historyList;
    }

    /**
     * After the AttributeSet constructor historyList is never null, so the else branch runs and
     * the adapter's reference stays valid. Each call replaces the shown rows, so a page passed
     * alone after load-more shows only that page.
     */
    public void updateList(List<HistoryListBean.ContentBean.DataBean> list) {
        if (historyList == null) {
            this.historyList = list;
        } else {
            this.historyList.clear();
            this.historyList.addAll(list);
        }
        Logger.e("回评：" + historyList.size());
        historyAdapter.notifyDataSetChanged();
    }

    public void refresh() {
        refreshLayoutHistory.autoRefresh();
        refreshLayoutHistory.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        // Handlers are created once and reused, so repeated refresh calls restart the refresh
        // without registering new ones.
        if (refreshListener == null) {
            refreshListener = new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // The list is cleared and the adapter notified before the request, so old rows
                    // disappear while page 1 loads.
                    refreshLayout.getLayout().post(() -> {
                        pageNum = 1;
                        historyList.clear();
                        historyAdapter.notifyDataSetChanged();
                        onHistoryClickListener.onRequestHistoryList(pageNum);
                    });
                }
            };
            refreshLayoutHistory.setOnRefreshListener(refreshListener);
        }
        if (loadMoreListener == null) {
            loadMoreListener = new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().post(() -> {
                        // Example: after a refresh pageNum is 1, so the first load-more requests
                        // page 2 and the next one page 3.
                        pageNum++;
                        onHistoryClickListener.onRequestHistoryList(pageNum);
                        // Called as soon as the request is made, not when its data arrives, so the
                        // loading footer closes at once.
                        refreshLayout.finishLoadMore();
                    });
                }
            };
            refreshLayoutHistory.setOnLoadMoreListener(loadMoreListener);
        }
    }

    /**
     * Both stay null until refresh first runs.
     */
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    /**
     * Connected to the filter button by HistoryView_ViewBinding.
     */
    @OnClick(R.id.btn_history_filt)
    public void onViewClicked() {
        onHistoryClickListener.onFiltClicked();
    }



    public interface OnHistoryClickListener {
        void onFiltClicked();
        /**
         * @param v view
         * @param pos 位置
         * @param dataBean 数据
         */
        void onHistoryItemClicked(View v, int pos, HistoryListBean.ContentBean.DataBean dataBean);
        /**
         * @param pageNum 页数
         */
        void onRequestHistoryList(int pageNum);
    }

}
