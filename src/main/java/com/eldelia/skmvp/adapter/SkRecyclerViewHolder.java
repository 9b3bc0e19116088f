/*
 * Base view holder that binds ButterKnife fields on the item view and forwards whole-item clicks
 * to an optional listener together with the holder's position. Subclasses fill their views in
 * setData, and onDestroy drops the listener reference.
 */
package com.eldelia.skmvp.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class SkRecyclerViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected OnViewClickListener mOnViewClickListener = null;

    public SkRecyclerViewHolder(View itemView) {
        super(itemView);
        // Binding runs inside the super call, before any subclass constructor body, so subclasses
        // can use bound views right away.
        ButterKnife.bind(this,itemView);
        itemView.setOnClickListener(this);
    }

    protected void onDestroy() {
        mOnViewClickListener = null;
    }

    /** 每个子项的数据设置 */
    public abstract void setData(T object, int position);

    @Override
    public void onClick(View v) {
        // Clicks that arrive while the holder has no layout position are dropped rather than
        // reported as NO_POSITION.
        if (null != mOnViewClickListener && getLayoutPosition() != RecyclerView.NO_POSITION) {
            mOnViewClickListener.onViewClick(v, getLayoutPosition());
        }
    }

    public void setOnItemClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }

}
