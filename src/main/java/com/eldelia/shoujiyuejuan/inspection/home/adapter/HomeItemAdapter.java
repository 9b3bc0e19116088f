/*
 * Shows exam entries in a list: every row uses one layout, each holder binds its three text fields
 * through ButterKnife when created, and setData writes the type label, name and date range for its
 * entry.
 */
package com.eldelia.shoujiyuejuan.inspection.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.skmvp.adapter.SkRecyclerViewAdapter;
import com.eldelia.skmvp.adapter.SkRecyclerViewHolder;

import java.util.List;

public class HomeItemAdapter extends SkRecyclerViewAdapter<HomeQueryBean2.ContentBean.DataBean> {

    public HomeItemAdapter(List<HomeQueryBean2.ContentBean.DataBean> dataList) {
        super(dataList);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_home_iscomplete;
    }

    @Override
    protected SkRecyclerViewHolder<HomeQueryBean2.ContentBean.DataBean> getHolder(View v, int viewType) {
        return new ViewHolder(v);
    }


    class ViewHolder extends SkRecyclerViewHolder<HomeQueryBean2.ContentBean.DataBean> {


        /**
         * These fields are filled by the ButterKnife binding from outside this class, so they
         * cannot be private.
         */
        @BindView(R.id.tv_home_time_item)
        TextView tvTime;
        @BindView(R.id.tv_home_ic_item)
        TextView tvIc;
        @BindView(R.id.tv_home_name_item)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(HomeQueryBean2.ContentBean.DataBean dataBean, int position) {
            // Only type "1" gets the first label; any other value, null included, gets the second,
            // and calling equals on the literal avoids a NullPointerException.
            tvIc.setText("1".equals(dataBean.getType()) ? "联考" : "校考");
            tvTitle.setText(dataBean.getItemName());
            // A null start or end date shows as the text "null" in the joined range.
            tvTime.setText(dataBean.getStartDate() + "至" + dataBean.getEndDate());
        }
    }
}
