/*
 * A generic list adapter: subclasses give a layout and a holder per view type, and the base
 * inflates them, binds each position's bean and forwards holder clicks to one adapter-level
 * listener. The list is held by reference, so callers who change it must notify the adapter
 * themselves.
 */
package com.eldelia.skmvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SkRecyclerViewAdapter<T> extends RecyclerView.Adapter<SkRecyclerViewHolder<T>> {

    protected List<T> mBeans;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public SkRecyclerViewAdapter(List<T> beans) {
        this.mBeans = beans;
    }

    /** 每种子项的布局id */
    protected abstract int getLayout(int viewType);

    protected abstract SkRecyclerViewHolder<T> getHolder(View view, int viewType);

    @Override
    public SkRecyclerViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the view itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayout(viewType), parent, false);
        SkRecyclerViewHolder<T> holder = getHolder(view, viewType);
        // 子项点击转给列表的监听：(子项, 类型, 数据, 位置)
        holder.setOnItemClickListener((itemView, position) -> {
            if (mOnItemClickListener != null) {
                // viewType is fixed per holder at creation; the listener is read at click time, so
                // setting it later still works.
                mOnItemClickListener.onItemClick(itemView, viewType, getItem(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SkRecyclerViewHolder<T> holder, int position) {
        holder.setData(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mBeans == null ? 0 : mBeans.size();
    }

    public T getItem(int position) {
        return mBeans.get(position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View itemView, int viewType, Object data, int position);
    }
}
