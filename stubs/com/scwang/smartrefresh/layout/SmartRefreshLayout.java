// Stand-in for SmartRefreshLayout 1.x: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content child. Pulling it down at its top past a threshold refreshes, pulling it up at
 * its bottom loads more; with auto load-more, scrolling the content to its bottom loads more too.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private final int mTouchSlop;
    private final float mThreshold;
    private int mState = IDLE;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true, mEnableLoadMore, mManualLoadMore, mEnableAutoLoadMore = true;
    private float mDownY;
    private int mDragging; // 0 none, 1 down (refresh), -1 up (load more)

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = () -> {
        View content = getChildAt(0);
        if (mEnableAutoLoadMore && content != null && content.canScrollVertically(-1)
                && !content.canScrollVertically(1)) {
            autoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    // 设了加载监听即可加载更多，除非已用 setEnableLoadMore 明确设置
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        mManualLoadMore = true;
        mEnableLoadMore = enable;
    }

    public void setEnableAutoLoadMore(boolean enable) {
        mEnableAutoLoadMore = enable;
    }

    /** Starts a refresh unless one is running or refresh is off; the listener runs on the next frame. */
    public boolean autoRefresh() {
        if (mState != IDLE || !mEnableRefresh) {
            return false;
        }
        mState = REFRESHING;
        post(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                mState = IDLE;
            }
        });
        return true;
    }

    public void autoLoadMore() {
        if (mState != IDLE || !mEnableLoadMore) {
            return;
        }
        mState = LOADING;
        post(() -> {
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            } else {
                mState = IDLE;
            }
        });
    }

    /**
     * The state returns to idle at once with nothing shown; the library's finishRefresh first lets
     * its header show a finished state and animate away.
     */
    public void finishRefresh() {
        if (mState == REFRESHING) {
            mState = IDLE;
        }
    }

    @Override
    public void finishLoadMore() {
        if (mState == LOADING) {
            mState = IDLE;
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            findDrag(ev.getY() - mDownY);
        }
        return mDragging != 0;
    }

    // 内容在顶部时向下拉为刷新，在底部时向上拉为加载更多
    private void findDrag(float dy) {
        View content = getChildAt(0);
        if (mDragging != 0 || mState != IDLE || content == null) {
            return;
        }
        if (dy > mTouchSlop && mEnableRefresh && !content.canScrollVertically(-1)) {
            mDragging = 1;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !content.canScrollVertically(1)) {
            mDragging = -1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        float dy = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                findDrag(dy * 2);
                if (content != null && mDragging != 0) {
                    // Only the content moves, by half the finger's travel, and it springs back on
                    // release. No header or footer is shown, whereas SmartRefreshLayout displays
                    // one and holds it open while a refresh or load runs.
                    content.setTranslationY(mDragging > 0 ? Math.max(dy, 0) : Math.min(dy, 0));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.animate().translationY(0).start();
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) > mThreshold) {
                    if (mDragging > 0 && dy > 0) {
                        autoRefresh();
                    } else if (mDragging < 0 && dy < 0) {
                        autoLoadMore();
                    }
                }
                mDragging = 0;
                break;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        super.onDetachedFromWindow();
    }
}
