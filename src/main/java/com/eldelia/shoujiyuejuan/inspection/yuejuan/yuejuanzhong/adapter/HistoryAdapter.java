/*
 * Shows a list of HistoryListBean DataBean entries as rows with a number, a score and a time, and
 * highlights at most one selected row. mPosition holds the selected index. setmPosition changes it
 * and redraws every row, and each holder's setData compares its own position with mPosition to
 * pick the background.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.HistoryListBean;
import com.eldelia.skmvp.adapter.SkRecyclerViewAdapter;
import com.eldelia.skmvp.adapter.SkRecyclerViewHolder;

import java.util.List;

/**
 * @Description: 分数记录的Adapter类
 */
public class HistoryAdapter extends SkRecyclerViewAdapter<HistoryListBean.ContentBean.DataBean> {
    // 选中的行，-1 为未选
    private int mPosition = -1;

    public HistoryAdapter(List<HistoryListBean.ContentBean.DataBean> data) {
        super(data);
    }

    /**
     * For example, setmPosition(2) gives row 2 the selected background and every other row the
     * unselected one; passing -1 clears the selection.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    protected SkRecyclerViewHolder<HistoryListBean.ContentBean.DataBean> getHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_yuejuan_detail;
    }


    class ViewHolder extends SkRecyclerViewHolder<HistoryListBean.ContentBean.DataBean> {

        @BindView(R.id.tv_history_no_item)
        TextView tvNo;
        @BindView(R.id.tv_history_score_item)
        TextView tvScore;
        @BindView(R.id.tv_history_time_item)
        TextView tvTime;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        public void setData(HistoryListBean.ContentBean.DataBean data, int position) {
            // Every ".0" in the number is removed, so "5.0" shows as "5"; a null number throws
            // here.
            tvNo.setText(data.getNum().replace(".0",""));
            tvScore.setText(data.getTeaScores());
            tvTime.setText(data.getTeaTime());
            itemView.setBackgroundResource(position == mPosition ? R.drawable.bg_rect_select : R.drawable.bg_rect_unselect);
        }
    }
}
