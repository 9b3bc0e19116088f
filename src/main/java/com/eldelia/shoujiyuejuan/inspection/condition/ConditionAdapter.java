/*
 * Shows each ConditionReport.ContentBean as one row with a type label, the item name and a
 * start-to-end range. Every row uses the same layout and holder, whatever the view type.
 */
package com.eldelia.shoujiyuejuan.inspection.condition;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.data.bean.ConditionReport;
import com.eldelia.skmvp.adapter.SkRecyclerViewAdapter;
import com.eldelia.skmvp.adapter.SkRecyclerViewHolder;

import java.util.List;

public class ConditionAdapter extends SkRecyclerViewAdapter<ConditionReport.ContentBean> {

    public ConditionAdapter(List<ConditionReport.ContentBean> list) {
        super(list);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_home_iscomplete;
    }

    @Override
    protected SkRecyclerViewHolder<ConditionReport.ContentBean> getHolder(View itemView, int viewType) {
        // viewType is ignored here, so each row gets the same holder class.
        return new ViewHolder(itemView);
    }

    class ViewHolder extends SkRecyclerViewHolder<ConditionReport.ContentBean> {
        @BindView(R.id.tv_home_ic_item)
        TextView tvIc;
        @BindView(R.id.tv_home_name_item)
        TextView tvTitle;
        @BindView(R.id.tv_home_time_item)
        TextView tvTime;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor so the three fields are set before setData is first
            // called.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ConditionReport.ContentBean bean, int pos) {
            // Only a type of exactly "1" picks the first label; null or any other value picks the
            // second, and calling equals on the literal keeps a null type from throwing.
            tvIc.setText("1".equals(bean.getType())?"联考":"校考");
            tvTitle.setText(bean.getItemName());
            // Concatenation prints "null" for a missing value, e.g. start A with no end shows
            // "A至null".
            tvTime.setText(bean.getStartDate() + "至" + bean.getEndDate());
        }
    }
}
